/*
 * Button whose colors come from palette keys and whose clicks run a list of TAction callbacks. The
 * two keys start at the defaults and can be replaced, each change re-resolving the colors through
 * refresh. A single ActionListener, attached on the first addAction call, dispatches every click
 * to all registered actions in the order they were added.
 */
package tool.application.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

import tool.application.palette.Palette;

public class TButton extends JButton implements TComponent {

	private static final long serialVersionUID = 1L;
	
	// Attributs
	protected LinkedList<TAction> actions;
	private String background;
	private String foreground;
	/**
	 * Whether the shared listener is already attached; without it each addAction call would attach
	 * another listener and actions would run several times per click.
	 */
	private boolean init;

	public TButton() {
		super();
		this.actions = new LinkedList<TAction>();
		this.background = "Button.background";
		this.foreground = "Button.text";
		this.init = false;
		refresh();
	}

	public TButton(Icon icon) {
		super(icon);
		this.actions = new LinkedList<TAction>();
		this.background = "Button.background";
		this.foreground = "Button.text";
		this.init = false;
		refresh();
	}

	public TButton(String text) {
		super(text);
		this.actions = new LinkedList<TAction>();
		this.background = "Button.background";
		this.foreground = "Button.text";
		this.init = false;
		refresh();
	}

	public TButton(Action a) {
		super(a);
		this.actions = new LinkedList<TAction>();
		this.background = "Button.background";
		this.foreground = "Button.text";
		this.init = false;
		refresh();
	}

	public TButton(String text, Icon icon) {
		super(text, icon);
		this.actions = new LinkedList<TAction>();
		this.background = "Button.background";
		this.foreground = "Button.text";
		this.init = false;
		refresh();
	}
	
	/**
	 * Duplicate actions are not filtered: adding the same action twice makes it run twice per
	 * click.
	 */
	public void addAction(TAction action) {
		if(init==false) {
			addActionListener(new TButtonListener(this));
		}
		actions.add(action);
		this.init = true;
	}
	
	/**
	 * Colors are looked up again on each call, so a palette change shows only after refresh runs.
	 */
	public void refresh() {
		setBackground(Palette.getColor(this.background));
		setForeground(Palette.getColor(this.foreground));
	}
	
	public void setBackgroundPalette(String key) {
		this.background = key;
		refresh();
	}
	
	public void setForegroundPalette(String key) {
		this.foreground = key;
		refresh();
	}
	
	private class TButtonListener implements ActionListener {
		
		// Attributs
		private TButton button;

		public TButtonListener(TButton button) {
			this.button = button;
		}

		@Override
		public void actionPerformed(ActionEvent actionevent) {
			// Only events raised by the button this listener was built for trigger the actions.
			if(actionevent.getSource().equals(button)) {
				for(TAction action :actions) {
					action.act();
				}
			}
		}
	}
}
