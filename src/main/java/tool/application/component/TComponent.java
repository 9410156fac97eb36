/*
 * Contract for palette-colored widgets: refresh re-reads colors, and the setters change which
 * palette key is used.
 */
package tool.application.component;

public interface TComponent {
	public void refresh();
	public void setBackgroundPalette(String key);
	public void setForegroundPalette(String key);
}
