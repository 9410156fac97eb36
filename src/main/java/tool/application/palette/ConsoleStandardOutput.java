package tool.application.palette;

import java.awt.Color;

import tool.io.Console;

/**
 * Classe qui représente la couleur par défaut des 
 * sorties standard de la console
 */
class ConsoleStandardOutput extends AdvancedPaletteColor {

	public ConsoleStandardOutput() {
		// The name is the Palette key; the default equals the PaletteTheme.DEFAULT entry.
		super("Console.standardOutput", Color.BLACK);
	}
	
	@Override
	public void change(Color c) {
		setColor(c);
		Console.refreshColor();
	}

}
