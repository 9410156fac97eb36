/*
 * Text or icon label whose background and text colors come from palette keys, resolved again on
 * every refresh and after every key change.
 */
package tool.application.component;

import javax.swing.Icon;
import javax.swing.JLabel;

import tool.application.palette.Palette;

public class TLabel extends JLabel implements TComponent {

	private static final long serialVersionUID = 1L;
	
	// Attributs
	private String background;
	private String foreground;

	/**
	 * Every constructor sets the two default keys and then applies them, so a label is colored as
	 * soon as it exists.
	 */
	public TLabel() {
		super();
		this.background = "Label.background";
		this.foreground = "Label.text";
		refresh();
	}

	public TLabel(String text) {
		super(text);
		this.background = "Label.background";
		this.foreground = "Label.text";
		refresh();
	}

	public TLabel(Icon image) {
		super(image);
		this.background = "Label.background";
		this.foreground = "Label.text";
		refresh();
	}

	public TLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		this.background = "Label.background";
		this.foreground = "Label.text";
		refresh();
	}

	public TLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		this.background = "Label.background";
		this.foreground = "Label.text";
		refresh();
	}

	public TLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		this.background = "Label.background";
		this.foreground = "Label.text";
		refresh();
	}
	
	public void refresh() {
		// JLabel is not opaque by default, so this background is painted only if the label is made
		// opaque.
		setBackground(Palette.getColor(this.background));
		setForeground(Palette.getColor(this.foreground));
	}
	
	/**
	 * Changing a key recolors the label immediately through refresh.
	 */
	public void setBackgroundPalette(String key) {
		this.background = key;
		refresh();
	}
	
	public void setForegroundPalette(String key) {
		this.foreground = key;
		refresh();
	}
}
