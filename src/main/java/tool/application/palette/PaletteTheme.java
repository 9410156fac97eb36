package tool.application.palette;

import java.awt.Color;

/**
 * Classe qui représente les différents themes de couleur
 */
public final class PaletteTheme {
	
	/**
	 * Themes exist only as the constants below, so no instance is needed. Each constant passes
	 * sixteen colors in the PaletteSingleTheme constructor order, named by the trailing comments.
	 * A reordered argument still compiles, and a missing one does not. DEFAULT repeats the values
	 * Palette.init sets, so applying it restores the starting colors. Calling set on any theme
	 * overwrites all sixteen palette entries. Each Color component must be within 0 to 255.
	 */
	protected PaletteTheme() {}
	
	/**
	 * Theme par defaut
	 */
	public static final PaletteSingleTheme DEFAULT = new PaletteSingleTheme(
		Color.WHITE, // ConsoleBackground
		Color.BLACK, // ConsoleStandardOutput
		Color.RED, // ConsoleErrorOutput
		Color.BLUE, // ListFile
		Color.GREEN, // ListExecutable
		new Color(230, 230, 230), // AppBackground
		Color.BLACK, // AppText
		new Color(238, 238, 238), // MenuBackground
		Color.BLACK, // MenuText
		new Color(238, 238, 238), // ButtonBackground
		Color.BLACK,// ButtonText
		new Color(230, 230, 230), // LabelBackground
		Color.BLACK, // LabelText
		Color.WHITE, // TextFieldBackground
		Color.BLACK, // TextFieldText
		Color.BLACK  // TextFieldCursor
	);
	
	/**
	 * Theme dark
	 */
	public static final PaletteSingleTheme DARK = new PaletteSingleTheme(
		Color.DARK_GRAY, // ConsoleBackground
		Color.WHITE, // ConsoleStandardOutput
		Color.RED, // ConsoleErrorOutput
		Color.BLUE, // ListFile
		Color.GREEN, // ListExecutable
		Color.BLACK, // AppBackground
		Color.WHITE, // AppText
		Color.BLACK, // MenuBackground
		Color.WHITE, // MenuText
		Color.BLACK, // ButtonBackground
		Color.WHITE, // ButtonText
		Color.BLACK, // LabelBackground
		Color.WHITE, // LabelText
		Color.DARK_GRAY, // TextFieldBackground
		Color.WHITE, // TextFieldText
		Color.WHITE  // TextFieldCursor
	);
	
	/**
	 * Theme rainbow
	 */
	public static final PaletteSingleTheme RAINBOW = new PaletteSingleTheme(
		new Color(217, 239, 255), // ConsoleBackground
		new Color(92, 193, 238), // ConsoleStandardOutput
		new Color(160, 64, 99), // ConsoleErrorOutput
		new Color(255, 177, 94),  // ListFile
		new Color(107, 207, 134), // ListExecutable
		new Color(255, 172, 228), // AppBackground
		new Color(92, 193, 238), // AppText
		new Color(132, 193, 238), // MenuBackground
		Color.WHITE, // MenuText
		new Color(140, 46, 153), // ButtonBackground
		Color.WHITE, // ButtonText
		new Color(255, 144, 173), // LabelBackground
		Color.BLACK, // LabelText
		new Color(132, 193, 238), // TextFieldBackground
		new Color(255, 255, 188), // TextFieldText
		new Color(247, 255, 52)  // TextFieldCursor
	);
	
	/**
	 * Theme So Green 
	 */
	public static final PaletteSingleTheme SOGREEN = new PaletteSingleTheme(
		new Color(52, 201, 36), // ConsoleBackground
		new Color(0, 86, 27), // ConsoleStandardOutput
		Color.RED, // ConsoleErrorOutput
		Color.BLUE, // ListFile
		Color.BLACK, // ListExecutable
		new Color(20, 148, 20), // AppBackground
		new Color(0, 86, 27), // AppText
		new Color(9, 106, 9), // MenuBackground
		new Color(58, 200, 75), // MenuText
		new Color(9, 106, 9), // ButtonBackground
		new Color(58, 200, 75), // ButtonText
		new Color(52, 201, 36), // LabelBackground
		new Color(0, 86, 27), // LabelText
		new Color(52, 201, 36), // TextFieldBackground
		new Color(0, 86, 27), // TextFieldText
		new Color(0, 86, 27)  // TextFieldCursor
	);
}
