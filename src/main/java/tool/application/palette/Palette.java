package tool.application.palette;

import java.awt.Color;
import java.util.LinkedList;

import tool.io.Console;

/**
 * Classe qui représente la palette de couleur de l'application
 * Cette classe est statique et ne peut donc pas être initialiser
 */
public final class Palette {

	/**
	 * Liste contenant les couleurs
	 */
	private static LinkedList<PaletteColor> colors;
	/**
	 * True si la palette est initialisée
	 */
	private static boolean init = false;
	
	private Palette() {
		
	}
	
	/**
	 * Permet d'initialiser la palette
	 */
	private static void init() {
		// Set before filling the list, because the setColor calls below check init and would
		// otherwise call init again without end.
		init = true;
		// Initialisation data
		colors = new LinkedList<PaletteColor>();
		// Console
		setColor(new ConsoleBackground());
		setColor(new ConsoleStandardOutput());
		setColor(new ConsoleErrorOutput());
		// Liste - explorateur de fichier
		setColor("List.file", Color.BLUE);
		setColor("List.executable", Color.GREEN);
		// App
		setColor("App.background", new Color(230, 230, 230));
		setColor("App.text", Color.BLACK);
		// Menu
		setColor("Menu.background", new Color(238, 238, 238));
		setColor("Menu.text", Color.BLACK);
		// Bouton
		setColor("Button.background", new Color(238, 238, 238));
		setColor("Button.text", Color.BLACK);
		// Label
		setColor("Label.background", new Color(230, 230, 230));
		setColor("Label.text", Color.BLACK);
		// TextField
		setColor("TextField.background", Color.WHITE);
		setColor("TextField.text", Color.BLACK);
		setColor("TextField.cursor", Color.BLACK);
	}
	
	/**
	 * Permet de reset les couleur de la palette
	 */
	public static void reset() {
		// Builds a new list of defaults. The console entries are added as new objects, so their
		// change is not called and the console is not refreshed here.
		init();
	}
	
	/**
	 * Permet de recuperer la valeur d'une couleur en fonction de son nom
	 * @param name du resultat
	 * @return la couleur du nom ou null si elle n'est pas trouver
	 */
	public static Color getColor(String name) {
		if (!init) init();
		// Linear search by exact name, returning null when absent. setColor keeps names unique, so
		// there is at most one match.
		for (PaletteColor i : colors) if (i.getName().equals(name)) return i.getColor();
		return null;
	}
	
	/**
	 * Permet de definir une nouvelle couleur
	 * @param newColor la nouvelle couleur
	 */
	public static void setColor(PaletteColor newColor) {
		if (!init) init();
		// An existing name keeps its first object and only receives the new color. A console entry
		// therefore still refreshes when it is set through the String overload.
		for (PaletteColor i : colors) {
			if (i.getName().equals(newColor.getName())) {
				i.change(newColor.getColor());
				return;
			}
		}
		colors.add(newColor);
	}
	
	/**
	 * Permet de definir une couleur avec son nom et sa couleur
	 * @param name nom de la couleur
	 * @param c la couleur
	 */
	public static void setColor(String name, Color c) {
		setColor(new StandardPaletteColor(name, c));
	}
	
	/**
	 * Permet d'afficher l'ensemble de la palette de couleur
	 */
	public static void print() {
		if (!init) init();
		for (PaletteColor i : colors) Console.println(i);
	}
}
