package tool.io.command;

/**
 * System.exit ends the JVM, so the return is never reached and is there only to satisfy the
 * compiler.
 */
class CommandExit extends Command {

	public CommandExit() {
		super("exit");
	}

	@Override
	public int exec(int argv, String[] argc) {
		System.exit(0);
		return 0;
	}

	
}
