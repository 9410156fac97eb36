/*
 * Text field whose background, text and caret colors each come from a palette key, re-resolved on
 * every refresh and whenever a key is changed.
 */
package tool.application.component;

import javax.swing.JTextField;
import javax.swing.text.Document;

import tool.application.palette.Palette;

public class TTextField extends JTextField implements TComponent {

	private static final long serialVersionUID = 1L;
	
	// Attributs
	private String background;
	private String foreground;
	/**
	 * Palette key for the caret color, which JTextField paints apart from the text color.
	 */
	private String caret;

	/**
	 * Each constructor sets the three default keys before refresh, which needs all three.
	 */
	public TTextField() {
		super();
		this.background = "TextField.background";
		this.foreground = "TextField.text";
		this.caret = "TextField.cursor";
		refresh();
	}

	public TTextField(String text) {
		super(text);
		this.background = "TextField.background";
		this.foreground = "TextField.text";
		this.caret = "TextField.cursor";
		refresh();
	}

	public TTextField(int columns) {
		super(columns);
		this.background = "TextField.background";
		this.foreground = "TextField.text";
		this.caret = "TextField.cursor";
		refresh();
	}

	public TTextField(String text, int columns) {
		super(text, columns);
		this.background = "TextField.background";
		this.foreground = "TextField.text";
		this.caret = "TextField.cursor";
		refresh();
	}

	public TTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
		this.background = "TextField.background";
		this.foreground = "TextField.text";
		this.caret = "TextField.cursor";
		refresh();
	}
	
	/**
	 * All three colors are applied together, so changing any one key recolors the field entirely.
	 */
	public void refresh() {
		setBackground(Palette.getColor(background));
		setForeground(Palette.getColor(foreground));
		setCaretColor(Palette.getColor(caret));
	}
	
	/**
	 * Caret counterpart of the background and foreground setters, not part of TComponent.
	 */
	public void setCursorPalette(String key) {
		this.caret = key;
		refresh();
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
