package tool.io.command;

import java.util.LinkedList;

import tool.TFile;
import tool.io.script.Script;

/**
 * {@code Execute} represents an object use to manage command execution
 * <p>To add new executable command use {@code addCommand(Command)} to add a command's class.
 * <p>You can also prevent the execution of the native command with the method {@code changeDoNativeCommand()}.
 * <p>You can execute a command with the method {@code command(String)}
 */
public final class Execute {

	/**
	 * Static registry shared by every interpreter, filled lazily on first use by any public
	 * method.
	 */
	private static LinkedList<Command> nativeCommand;
	private static LinkedList<Command> addedCommand;
	private static boolean init = false;
	private static boolean doNative = true;
	
	/**
	 * Not instantiable from outside; the static methods call init themselves.
	 */
	private Execute() {
		init();
	}
	
	private static void init() {
		nativeCommand = new LinkedList<Command>();
		addedCommand = new LinkedList<Command>();
		nativeCommand.add(new CommandDisp());
		nativeCommand.add(new CommandShell());
		nativeCommand.add(new CommandPath());
		nativeCommand.add(new CommandList());
		nativeCommand.add(new CommandGoTo());
		nativeCommand.add(new CommandMove());
		nativeCommand.add(new CommandCopy());
		nativeCommand.add(new CommandClear());
		nativeCommand.add(new CommandExit());
		nativeCommand.add(new CommandTheme());
		nativeCommand.add(new CommandDate());
		nativeCommand.add(new CommandRun());
		init = true;
	}
	
	/**
	 * Method which add a command
	 * <p>
	 * The command need to be a class who extands from {@code Command} and implements {@code exec(int, String[])}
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
	 * @param command The command to add
	 */
	public static void addCommand(Command command) {
		if (!init) {
			init();
		}
		addedCommand.add(command);
	}
	
	/**
	 * Method which switch on or off the native command
	 * @see Command
	 */
	public static void changeDoNativeCommand() {
		if (!init) {
			init();
		}
		// Hides the native commands from both isCommand and command; added commands stay
		// available.
		doNative = !doNative;
	}
	
	/**
	 * Method which returns the status of the native command
	 * @return 
	 * A boolean which represents the status of native command
	 */
	public static boolean getNativeStatus() {
		if (!init) {
			init();
		}
		return doNative;
	}

	/**
	 * Method which search between present command if the user command exist.
	 * @param userCommand The command to find 
	 * @return
	 * Boolean which represent if the command exist on the application.
	 */
	public static boolean isCommand(String userCommand) {
		if (!init) {
			init();
		}
		// Added commands are searched first, so one registered under a native name overrides the
		// native command.
		for (Command command : addedCommand) {
			if (command.isCommand(userCommand)) {
				return true;
			}
		}
		if (doNative) {
			for (Command command : nativeCommand) {
				if (command.isCommand(userCommand)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Method which search between present command if the user command exist and try to execute it.
	 * @param userCommand The command to execute 
	 * @return
	 * Boolean which represent if the command was found and executed or not.
	 */
	public static boolean command(String userCommand) {
		if (!init) {
			init();
		}
		// Checked before Split, which needs a non-empty line to produce argc[0].
		if (userCommand == null || userCommand.isEmpty()) {
			return false;
		}
		String argc[] = Split.command(userCommand);
		TFile file = new TFile(argc[0]);
		// A first token naming a JCS file runs that script before any command is looked up, even
		// if a command has the same name.
		if (file.isJCS()) {
			Script.run(file, argc);
			return true;
		} else {
			for (Command command : addedCommand) {
				if (command.canExecute(userCommand)) {
					return true;
				}
			}
			if (doNative) {
				for (Command command : nativeCommand) {
					if (command.canExecute(userCommand)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
}
