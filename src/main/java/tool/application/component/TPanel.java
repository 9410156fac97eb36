/*
 * Container panel with a palette-colored background that keeps its own list of palette-aware
 * children so refresh recolors them recursively; nested TPanel children extend the cascade. Only
 * children added through the typed add overloads join that list. The panel can also be painted
 * into an image and saved, with the format chosen by the file suffix.
 */
package tool.application.component;

import java.awt.LayoutManager;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import tool.application.palette.Palette;
import tool.io.Console;

public class TPanel extends JPanel implements TComponent {

	private static final long serialVersionUID = 1L;

	// Attributs
	private LinkedList<TComponent> components;
	private String background;
	

	/**
	 * The child list is created before refresh, which walks it; TPage, which extends this class,
	 * goes through this constructor too.
	 */
	public TPanel() {
		super();
		this.components = new LinkedList<TComponent>();
		this.background = "App.background";
		refresh();
	}

	public TPanel(LayoutManager layout) {
		super(layout);
		this.components = new LinkedList<TComponent>();
		this.background = "App.background";
		refresh();
	}

	public TPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		this.components = new LinkedList<TComponent>();
		this.background = "App.background";
		refresh();
	}

	public TPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		this.components = new LinkedList<TComponent>();
		this.background = "App.background";
		refresh();
	}
	
	/**
	 * Each overload records the child for refresh and adds it to the layout; the inherited add
	 * methods skip the first step.
	 */
	public void add(TLabel component) {
		components.add(component);
		super.add(component);
	}

	public void add(TTextField component) {
		components.add(component);
		super.add(component);
	}

	public void add(TButton component) {
		components.add(component);
		super.add(component);
	}

	public void add(TPanel component) {
		components.add(component);
		super.add(component);
	}

	/**
	 * Unlike TFrame, which installs a menu bar as its JMenuBar, a panel places it as an ordinary
	 * laid-out child.
	 */
	public void add(TMenuBar component) {
		components.add(component);
		super.add(component);
	}

	/**
	 * Sets this panel's color, then recurses into each registered child in insertion order.
	 */
	public void refresh() {
		setBackground(Palette.getColor(this.background));
		for (TComponent component : components) {
			component.refresh();
		}
	}
	
	public void setBackgroundPalette(String key) {
		this.background = key;
		refresh();
	}
	
	/**
	 * Left empty because a panel has no text to color.
	 */
	public void setForegroundPalette(String key) {
		// Non applicable
	}
	
	/**
	 * Needs a laid-out panel: a width or height of 0 makes the BufferedImage constructor throw
	 * IllegalArgumentException.
	 */
	public BufferedImage toBufferedImage() {
		BufferedImage buffer = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
		this.paint(buffer.getGraphics());
		return buffer;
	}
	
	public boolean saveAs(String filename) {
		if(filename == null) {
			return false;
		}
		else {
			String[] formats = ImageIO.getWriterFileSuffixes();
			BufferedImage buffer = this.toBufferedImage();
			for(String format : formats) {
				// Writes with the first writer suffix that ends the name, as "panel.bmp" giving
				// "bmp"; no match returns false and writes nothing, and a write error is printed
				// through Console.printerr and gives false.
				if(filename.endsWith("." + format)) {
					try {
						ImageIO.write(buffer, format, new File(filename));
						return true;
					}
					catch(Exception exception) {
						Console.printerr(exception);
						return false;
					}
				}
			}
			return false;
		}
	}
}
