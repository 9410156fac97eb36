package tool.io.command;

import tool.io.Console;
import tool.io.Shell;

/**
 * Same as copy, except that false is passed to Shell.move; it returns 0 even on a usage error.
 */
class CommandMove extends Command {

	public CommandMove() {
		super("move");
	}

	@Override
	public int exec(int argv, String[] argc) {
		if (argv == 3) {
			Shell.move(argc[1], argc[2], false);
		} else {
			Console.printlnerr("move [oldPath] [newPath]");
		}
		return 0;
	}
	
}
