package tool.io.command;

import tool.Time;
import tool.io.Console;

/**
 * Prints the current time in tool.Time's pattern and ignores every argument.
 */
class CommandDate extends Command {

	public CommandDate() {
		super("date");
	}

	@Override
	public int exec(int argv, String[] argc) {
		Console.println(new Time().format("dd/mm/yy hh:min:ss.mil"));
		return 0;
	}

}
