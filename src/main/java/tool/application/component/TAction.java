/*
 * Callback that TButton and TMenuItem run, in insertion order, when activated.
 */
package tool.application.component;

public interface TAction {
	public void act();
}
