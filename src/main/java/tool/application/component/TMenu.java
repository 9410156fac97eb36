/*
 * Menu whose colors come from palette keys and which keeps its TMenuItem children so that a
 * refresh recolors them as well. Items must be added through add(TMenuItem) to be part of that
 * list.
 */
package tool.application.component;

import java.util.LinkedList;

import javax.swing.Action;
import javax.swing.JMenu;

import tool.application.palette.Palette;

public class TMenu extends JMenu implements TComponent {

	private static final long serialVersionUID = 1L;
	
	// Attributs
	private LinkedList<TMenuItem> items;
	private String background;
	private String foreground;

	public TMenu() {
		super();
		// The item list is created before refresh, which iterates it.
		this.items = new LinkedList<TMenuItem>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";
 		refresh();
	}

	public TMenu(String s) {
		super(s);
		this.items = new LinkedList<TMenuItem>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";

 		refresh();
	}

	public TMenu(Action a) {
		super(a);
		this.items = new LinkedList<TMenuItem>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";

		refresh();
	}

	public TMenu(String s, boolean b) {
		super(s, b);
		this.items = new LinkedList<TMenuItem>();
		this.background = "Menu.background";
		this.foreground = "Menu.text";

		refresh();
	}
	
	/**
	 * Registers the item for recoloring and puts it in the menu; items added through the inherited
	 * JMenu.add methods are shown but not recolored.
	 */
	public void add(TMenuItem item) {
		items.add(item);
		super.add(item);
	}
	
	/**
	 * Recolors the menu first, then each item in the order they were added.
	 */
	public void refresh() {
		setBackground(Palette.getColor(this.background));
		setForeground(Palette.getColor(this.foreground));
		for(TMenuItem item : items) {
			item.refresh();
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
