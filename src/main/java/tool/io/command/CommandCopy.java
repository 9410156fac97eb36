package tool.io.command;

import tool.io.Console;
import tool.io.Shell;

/**
 * Same as move, except that true is passed to Shell.move; it returns 0 even on a usage error.
 */
class CommandCopy extends Command {

	public CommandCopy() {
		super("copy");
	}

	@Override
	public int exec(int argv, String[] argc) {
		if (argv == 3) {
			Shell.move(argc[1], argc[2], true);
		} else {
			Console.printlnerr("copy [oldPath] [newPath]");
		}
		return 0;
	}

}
