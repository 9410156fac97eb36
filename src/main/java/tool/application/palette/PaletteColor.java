package tool.application.palette;

import java.awt.Color;

/**
 * Classe abstraite qui represente une couleur de la palette d'un programme
 */
abstract class PaletteColor {

	/**
	 * Nom de la couleur
	 */
	private String name;
	/**
	 * La couleur
	 */
	private Color color;
	
	public PaletteColor(String name, Color c) {
		this.name = name;
		// Goes through setColor so that subclasses overriding it also see the first value.
		setColor(c);
	}
	
	@Override
	public String toString() {
		// Needs a non-null color, for example "App.text r:0 g:0 b:0".
		return name+" r:"+color.getRed()+" g:"+color.getGreen()+" b:"+color.getBlue();
	}
	
	/**
	 * Permet de changer la couleur
	 * @param c nouvelle couleur
	 */
	protected void setColor(Color c) {
		// Only stores the value; unlike change, it never refreshes the console.
		color = c;
	}
	
	/**
	 * Permet de recuperer la couleur
	 * @return la couleur
	 */
	public Color getColor() {
		return color;
	}
	
	/**
	 * Permet de recuperer le nom de la couleur
	 * @return son nom
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Permet de changer la couleur
	 * @param c nouvelle couleur
	 */
	public abstract void change(Color c);
}
