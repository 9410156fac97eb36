/*
 * Button labeled "Refresh" that runs its action on a click or on F5 while it has keyboard focus.
 */
package tool.application.component;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public final class TRefresh extends TButton {

	private static final long serialVersionUID = 1L;

	public TRefresh(TAction action) {
		super("Refresh");
		addAction(action);
		// Swing delivers key events only to the focused component, so F5 works only while this
		// button holds focus.
		addKeyListener(new RefreshListener());
		setVisible(true);
	}

	private class RefreshListener implements KeyListener {

		@Override
		public void keyTyped(KeyEvent event) {
			// Non employé
		}

		@Override
		public void keyPressed(KeyEvent event) {
			if(event.getKeyCode() == KeyEvent.VK_F5) {
				// Runs only the first registered action, the one passed to the constructor;
				// actions added later answer clicks but not F5.
				actions.get(0).act();
			}
		}

		@Override
		public void keyReleased(KeyEvent event) {
			// Non employé
		}
		
	}
}
