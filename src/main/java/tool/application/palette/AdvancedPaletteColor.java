/*
 * Palette color base that leaves change abstract, so each subclass defines its own update step.
 */
package tool.application.palette;

import java.awt.Color;

public abstract class AdvancedPaletteColor extends PaletteColor {

	public AdvancedPaletteColor(String name, Color c) {
		super(name, c);
	}
	
	@Override
	public abstract void change(Color c);

}
