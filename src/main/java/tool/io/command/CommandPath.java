package tool.io.command;

import tool.io.Console;
import tool.io.CurrentDir;

/**
 * Prints the current directory and ignores every argument.
 */
class CommandPath extends Command {
	
	public CommandPath() {
		super("path");
	}

	@Override
	public int exec(int argv, String[] argc) {
		Console.println(CurrentDir.getPath());
		return 0;
	}
	
}
