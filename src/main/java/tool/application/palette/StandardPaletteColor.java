package tool.application.palette;

import java.awt.Color;

/**
 * Classe qui reprensente une couleur standard
 */
public class StandardPaletteColor extends PaletteColor {
	
	public StandardPaletteColor(String name, Color c) {
		super(name, c);
	}
	
	@Override
	public void change(Color c) {
		// Only stores the color; nothing is refreshed or notified.
		setColor(c);
	}

}
