package tool.io.command;

import tool.application.component.TApplication;
import tool.application.component.TPage;

/**
 * {@code CommandPage} use to diplay a command interpretor on a {@code TApplication}
 */
public class CommandPage extends TPage {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The name of the {@code Page}
	 */
	public static final String NAME = "Command Console Page";
	/**
	 * Sized from the page at construction; if that is too small, the console has no interpreter
	 * and addCommand drops commands silently.
	 */
	private CommandConsole console;

	/**
	 * Constructor use to create the page and add it to the application
	 * @param app
	 * The application who gonna use this page
	 */
	public CommandPage(TApplication app) {
		super(app, NAME);
		console = new CommandConsole(getWidth(), getHeight());
		console.setBounds(0, 0, getWidth(), getHeight());
		add(console);
	}
	
	/**
	 * Method which add a command to the existing {@code Command}
	 * @see Command
	 * @param command The command to add 
	 */
	public void addCommand(Command command) {
		console.addCommand(command);
	}

}
