package tool.application.palette;

import java.awt.Color;

import tool.io.Console;

/**
 * Classe qui représente la couleur d'arrière plan de la console
 */
class ConsoleBackground extends AdvancedPaletteColor {

	public ConsoleBackground () {
		// The name is the key Palette matches on, so it must stay unique.
		super("Console.background", Color.WHITE);
	}
	
	@Override
	public void change(Color c) {
		setColor(c);
		Console.refreshColor();
	}

}
