package tool.application.palette;

import java.awt.Color;

import tool.io.Console;

/**
 * Classe qui représente la couleur par défaut des erreurs pour la console
 */
class ConsoleErrorOutput extends AdvancedPaletteColor {

	public ConsoleErrorOutput() {
		// The name is the Palette key; the default equals the PaletteTheme.DEFAULT entry.
		super("Console.errorOutput", Color.RED);
	}
	
	@Override
	public void change(Color c) {
		setColor(c);
		Console.refreshColor();
	}

}
