package tool.io.command;

import tool.io.Console;

/**
 * Ignores every argument and always returns 0.
 */
class CommandClear extends Command {
	
	protected CommandClear() {
		super("clear");
	}

	@Override
	public int exec(int argv, String[] argc) {
		Console.clear();
		return 0;
	}
	
}
