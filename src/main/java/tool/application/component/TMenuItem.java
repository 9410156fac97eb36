/*
 * Menu entry that works like TButton: colors from palette keys, and activations fanned out to a
 * list of TAction callbacks. The single listener is attached on the first addAction call and then
 * runs every action in insertion order each time the item is chosen. Its default keys match those
 * of TMenu and TMenuBar, so a menu tree starts uniformly colored.
 */
package tool.application.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

import tool.application.palette.Palette;

public class TMenuItem extends JMenuItem implements TComponent {

	private static final long serialVersionUID = 1L;
	
	// Attributs
	protected LinkedList<TAction> actions;
	private String background;
	private String foreground;
	/**
	 * Whether the dispatching listener is attached; it stays false until the first addAction call.
	 */
	private boolean init;

	public TMenuItem() {
		super();
		this.actions = new LinkedList<TAction>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";
		this.init = false;
		refresh();
	}

	public TMenuItem(Icon icon) {
		super(icon);
		this.actions = new LinkedList<TAction>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";
		this.init = false;
		refresh();
	}

	public TMenuItem(String text) {
		super(text);
		this.actions = new LinkedList<TAction>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";
		this.init = false;
		refresh();
	}

	public TMenuItem(Action a) {
		super(a);
		this.actions = new LinkedList<TAction>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";
		this.init = false;
		refresh();
	}

	public TMenuItem(String text, Icon icon) {
		super(text, icon);
		this.actions = new LinkedList<TAction>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";
		this.init = false;
		refresh();
	}

	/**
	 * The mnemonic is passed on to JMenuItem unchanged, giving a keyboard shortcut while the menu
	 * is open.
	 */
	public TMenuItem(String text, int mnemonic) {
		super(text, mnemonic);
		this.actions = new LinkedList<TAction>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";
		this.init = false;
		refresh();
	}
	
	/**
	 * The listener is attached once, before the first action is stored; later calls only append,
	 * and a repeated action runs once per copy.
	 */
	public void addAction(TAction action) {
		if(init==false) {
			addActionListener(new TMenuItemListener(this));
		}
		actions.add(action);
		this.init = true;
	}
	
	/**
	 * Only this item is recolored; items have no children to visit.
	 */
	public void refresh() {
		setBackground(Palette.getColor(this.background));
		setForeground(Palette.getColor(this.foreground));
	}
	
	public void setBackgroundPalette(String key) {
		this.background = key;
		refresh();
	}
	
	/**
	 * Takes effect immediately, because refresh follows the key change.
	 */
	public void setForegroundPalette(String key) {
		this.foreground = key;
		refresh();
	}
	
	private class TMenuItemListener implements ActionListener {
		
		// Attributs
		private TMenuItem item;

		public TMenuItemListener(TMenuItem item) {
			this.item = item;
		}

		@Override
		public void actionPerformed(ActionEvent actionevent) {
			// Ignores events whose source is not this item, so only its own activations run the
			// list.
			if(actionevent.getSource().equals(item)) {
				for(TAction action :actions) {
					action.act();
				}
			}
		}
	}
}
