package tool.io.command;

import java.util.LinkedList;

import tool.io.Console;

class CommandHistoric extends Command {
	
	private CommandInterpretor interpreter;

	protected CommandHistoric(CommandInterpretor interpreter) {
		super("historic");
		this.interpreter = interpreter;
	}

	@Override
	public int exec(int argv, String[] argc) {
		int n = 1;
		LinkedList<String> historic = interpreter.getHistoric();
		// SendCommand adds a line to the history before executing it, so the last entry is this
		// "historic" call itself and is left out.
		for (int i = 0; i < historic.size() - 1; i++) {
			Console.println(n + ": " + historic.get(i));
			n++;
		}
		return 0;
	}

}
