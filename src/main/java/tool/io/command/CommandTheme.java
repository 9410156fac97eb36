package tool.io.command;

import tool.application.palette.Palette;

/**
 * Prints the palette and ignores every argument.
 */
class CommandTheme extends Command {

	public CommandTheme() {
		super("theme");
	}

	@Override
	public int exec(int argv, String[] argc) {
		Palette.print();
		return 0;
	}
	
}
