package tool.io.command;

/**
 * {@code Command} class represents an Command.
 * <p>To execute a command simply override the method {@code exec(int, String[])}.
 * <p>The {@code int} represent the number of argument
 * <p>The {@code String[]} represent the list of argument
 * <p>Exemple :
 * <p>{@code
 * <br>public class CommandTrial extends Command {
 * <br> &nbsp;&nbsp;public CommandTrial() {
 * <br> &nbsp;&nbsp;&nbsp;&nbsp;super("Trial");
 * <br> &nbsp;&nbsp;}
 * <br>
 * <br> &nbsp;&nbsp;public int exec(int n, String[] argc) {
 * <br> &nbsp;&nbsp;&nbsp;&nbsp;TFile file = new TFile("dir");
 * <br> &nbsp;&nbsp;&nbsp;&nbsp;if (file.isDirectory()) {
 * <br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Shell.execute("java tool.Demo");
 * <br> &nbsp;&nbsp;&nbsp;&nbsp;}
 * <br> &nbsp;&nbsp;&nbsp;&nbsp;return 0;
 * <br> &nbsp;&nbsp;}
 * <br>}
 * </p>}
 * <p>
 */
public abstract class Command {

	/**
	 * Name matched exactly and case-sensitively against the first token of a command line;
	 * subclasses may read it.
	 */
	protected String command;
	/**
	 * Result of the last exec run through canExecute; 0 until the first run, and unchanged when a
	 * line does not match.
	 */
	private int ret;

	/**
	 * Constructor use to create an Command and specifie the name of the command
	 * @param command The name of the command
	 */
	protected Command(String command) {
		this.command = command;
	}

	/**
	 * Method which return the command's name
	 * @return
	 * String which represent the name of the command
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * Method which test if the given string represent this command
	 * @param command String which represent the already with argument existing command
	 * @return
	 * True if it's the good command
	 */
	public boolean isCommand(String command) {
		// Returns false before splitting, so Split is never given a null or empty line.
		if (command == null || command.isEmpty()) {
			return false;
		}
		String argc[] = Split.command(command);
		// Only the first token decides the match; any arguments after it are ignored here.
		if (argc[0].equals(this.command)) {
			return true;
		}
		return false;
	}

	/**
	 * Method which tests and execute the given command if this one represent this Command
	 * @param command The name of the command
	 * @return
	 * True if it's the command
	 */
	public boolean canExecute(String command) {
		if (isCommand(command)) {
			// The line is split again, and token 0 (the command name) is kept, so exec's count
			// includes the name: "copy a b" gives argv 3.
			String argc[] = Split.command(command);
			ret = exec(argc.length, argc);
			return true;
		}
		return false;
	}

	/**
	 * Method which returns the return value of the Command
	 * @return
	 * An int which represent the return value of the command
	 */
	public int getRet() {
		// This holds the value stored by the most recent successful canExecute call on this
		// instance.
		return ret;
	}

	/**
	 * Method to override to execute a command.
	 * <p>The {@code int} represent the number of argument
	 * <p>The {@code String[]} represent the list of argument
	 * Exemple : 
	 * <p>{@code
	 * <br>public class CommandTrial extends Command {
	 * <br> &nbsp;&nbsp;public CommandTrial() {
	 * <br> &nbsp;&nbsp;&nbsp;&nbsp;super("Trial");
	 * <br> &nbsp;&nbsp;}
	 * <br>
	 * <br> &nbsp;&nbsp;public int exec(int n, String[] argc) {
	 * <br> &nbsp;&nbsp;&nbsp;&nbsp;TFile file = new TFile("dir");
	 * <br> &nbsp;&nbsp;&nbsp;&nbsp;if (file.isDirectory()) {
	 * <br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Shell.execute("java tool.Demo");
	 * <br> &nbsp;&nbsp;&nbsp;&nbsp;}
	 * <br> &nbsp;&nbsp;&nbsp;&nbsp;return 0;
	 * <br> &nbsp;&nbsp;}
	 * <br>}
	 * </p>}
	 * <p>
	 * @param argv 
	 * The number of argument
	 * @param argc
	 * The list of argument
	 * @return 
	 * The int value return by the Command
	 */
	public abstract int exec(int argv, String[] argc);

}
