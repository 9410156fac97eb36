package tool.io.command;

import tool.io.Shell;

/**
 * Joins the arguments with single spaces and a trailing space, so the original quoting and spacing
 * are lost.
 */
class CommandShell extends Command {

	public CommandShell() {
		super("shell");
	}

	@Override
	public int exec(int argv, String[] argc) {
		String command = "";
		for (int n = 1; n != argv; n++) {
			command += argc[n] +" ";
		}
		Shell.execute(command);
		return 0;
	}

	
}
