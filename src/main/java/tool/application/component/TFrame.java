/*
 * Top-level window whose background comes from a palette key and which keeps its own list of
 * palette-aware children so that refresh recolors them all. Children must be added through the
 * typed add overloads to join that list; the menu bar is installed as the frame's JMenuBar rather
 * than as a child. The frame can also be painted into an image and written to a file whose format
 * is chosen from the file name.
 */
package tool.application.component;

import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import tool.application.palette.Palette;
import tool.io.Console;

public class TFrame extends JFrame implements TComponent {

	private static final long serialVersionUID = 1L;
	
	// Attributs
	private LinkedList<TComponent> components;
	private String background;
	
	/**
	 * Each constructor creates the child list before calling refresh, since refresh walks that
	 * list and a subclass override may run from here.
	 */
	public TFrame() throws HeadlessException {
		super();
		this.components = new LinkedList<TComponent>();
		this.background = "App.background";
		refresh();
	}

	public TFrame(GraphicsConfiguration gc) {
		super(gc);
		this.components = new LinkedList<TComponent>();
		this.background = "App.background";
		refresh();
	}

	public TFrame(String title) throws HeadlessException {
		super(title);
		this.components = new LinkedList<TComponent>();
		this.background = "App.background";
		refresh();
	}

	public TFrame(String title, GraphicsConfiguration gc) {
		super(title, gc);
		this.components = new LinkedList<TComponent>();
		this.background = "App.background";
		refresh();
	}
	
	/**
	 * Only these typed overloads register the child for refresh; a component added through the
	 * inherited Container.add is displayed but never recolored.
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

	public void add(TMenuBar component) {
		components.add(component);
		super.setJMenuBar(component);
	}

	/**
	 * Recursion reaches nested panels and menus because each child's own refresh walks its
	 * children in turn.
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
	 * Left empty: the frame has no text of its own to color.
	 */
	public void setForegroundPalette(String key) {
		// Non applicable
	}
	
	/**
	 * An unsized frame has width or height 0, which makes the BufferedImage constructor throw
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
				// The format is picked by file name suffix, as "shot.png" selecting "png"; a name
				// matching no writer suffix returns false without writing anything.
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
