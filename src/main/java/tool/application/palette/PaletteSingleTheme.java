/*
 * Holds one complete set of sixteen colors and pushes them into the shared Palette when set is
 * called. The constructor is package-private and takes its arguments by position, as PaletteTheme
 * does for its named themes. set passes each field to Palette.setColor with a fixed key, and
 * Palette calls the change method of the entry with that key, so the three console entries also
 * refresh the console. If the Palette is not yet initialized, the first call loads its defaults
 * before they are overwritten.
 */
package tool.application.palette;

import java.awt.Color;

/**
 * Classe qui représente un théme de couleur
 */
public final class PaletteSingleTheme {

	private Color consoleBackground;
	private Color consoleStandard;
	private Color consoleError;
	private Color listFile;
	private Color listExecutable;
	private Color appBackground;
	private Color appText;
	private Color menuBackground;
	private Color menuText;
	private Color buttonBackground;
	private Color buttonText;
	private Color labelBackground;
	private Color labelText;
	private Color textFieldBackground;
	private Color textFieldText;
	private Color textFieldCursor;
	
	PaletteSingleTheme(Color consoleBackground, Color consoleStandard, Color consoleError, Color listFile, Color listExecutable, Color appBackground, Color appText, Color menuBackground,
	Color menuText, Color buttonBackground, Color buttonText, Color labelBackground, Color labelText, Color textFieldBackground, Color textFieldText, Color textFieldCursor) {
		this.consoleBackground = consoleBackground;
		this.consoleStandard = consoleStandard;
		this.consoleError = consoleError;
		this.listFile = listFile;
		this.listExecutable = listExecutable;
		this.appBackground = appBackground;
		this.appText = appText;
		this.menuBackground = menuBackground;
		this.menuText = menuText;
		this.buttonBackground = buttonBackground;
		this.buttonText = buttonText;
		this.labelBackground = labelBackground;
		this.labelText = labelText;
		this.textFieldBackground = textFieldBackground;
		this.textFieldText = textFieldText;
		this.textFieldCursor = textFieldCursor;
	}
	
	/**
	 * Permet de definir le théme
	 */
	public void set() {
		// Each key must match a name created in Palette.init; a key with no match would be
		// appended as a new entry instead of updating an existing one.
		Palette.setColor("Console.background", consoleBackground);
		Palette.setColor("Console.standardOutput", consoleStandard);
		Palette.setColor("Console.errorOutput", consoleError);		
		Palette.setColor("List.file", listFile);
		Palette.setColor("List.executable", listExecutable);
		Palette.setColor("App.background", appBackground);
		Palette.setColor("App.text", appText);
		Palette.setColor("Menu.background", menuBackground);
		Palette.setColor("Menu.text", menuText);
		Palette.setColor("Button.background", buttonBackground);
		Palette.setColor("Button.text", buttonText);
		Palette.setColor("Label.background", labelBackground);
		Palette.setColor("Label.text", labelText);
		Palette.setColor("TextField.background", textFieldBackground);
		Palette.setColor("TextField.text", textFieldText);
		Palette.setColor("TextField.cursor", textFieldCursor);
	}
	
}
