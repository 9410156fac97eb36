/*
 * Menu bar colored from palette keys; it keeps its TMenu children so that refresh cascades down to
 * every menu and from there to every item.
 */
package tool.application.component;

import java.util.LinkedList;

import javax.swing.JMenuBar;

import tool.application.palette.Palette;

public class TMenuBar extends JMenuBar implements TComponent {

	private static final long serialVersionUID = 1L;
	
	// Attributs
	private LinkedList<TMenu> menus;
	private String background;
	private String foreground;
	

	public TMenuBar() {
		super();
		this.menus = new LinkedList<TMenu>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";
		refresh();
	}
	
	/**
	 * Only menus added here are refreshed along with the bar.
	 */
	public void add(TMenu menu) {
		menus.add(menu);
		super.add(menu);
	}

	/**
	 * Applies the bar's own keys, then lets each menu apply its keys.
	 */
	public void refresh() {
		setBackground(Palette.getColor(this.background));
		setForeground(Palette.getColor(this.foreground));
		for(TMenu menu : menus) {
			menu.refresh();
		}
	}
	
	public void setBackgroundPalette(String key) {
		this.background = key;
		refresh();
	}
	
	public void setForegroundPalette(String key) {
		this.foreground = key;
		refresh();
	}
}
