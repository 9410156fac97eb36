package tool.io.command;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.LinkedList;

import tool.application.component.TAction;
import tool.application.component.TButton;
import tool.application.component.TLabel;
import tool.application.component.TPanel;
import tool.application.component.TTextField;
import tool.application.palette.Palette;
import tool.io.Console;
import tool.io.CurrentDir;

/**
 * {@code CommandInterpretor} represents a component which allow the user to write a command and to execute this command
 * <p>{@code 
 * <br>TFrame jf = new TFrame(1,"Example", TFrame.EXIT_ON_CLOSE);
 * <br>CommandInterpretor interpretor = new CommandInterpretor(720, 30);
 * <br>jf.setComponent(interpretor);
 * <br>jf.showWindow();
 * <br>Console.addTab();
 *}<p>
 * By default the native commands are enabled.
 * If you want to add your command you can use {@code addCommand(Command command)} and {@code changeDoNativeCommand()} to switch off the native command.
 */
public class CommandInterpretor extends TPanel {
	
	private static final long serialVersionUID = 1L;
	
	private LinkedList<String> historic = new LinkedList<>();
	/**
	 * Kept out of Execute and run only after Execute finds no match while native commands are on,
	 * because it needs this instance's history.
	 */
	private Command historicCommand = new CommandHistoric(this);
	/**
	 * Text typed before browsing the history with Up, restored when Down moves past the newest
	 * entry.
	 */
	private String stockedCommand = "";
	private TTextField command;
	private TLabel label;
	private TButton button = new TButton("Validate");
	private int height;
	private int width;
	/**
	 * Cursor into the history; historic.size() means past the newest entry, where the field shows
	 * stockedCommand.
	 */
	private int index = 0;
	private boolean stocked = false;
	
	/**
	 * Empty Constructor create the interpretor with default size
	 */
	public CommandInterpretor() {
		super();
		height = 50;
		width = 750;
		init();
	}
	
	/**
	 * Constructor use to create a CommandInterpretor and specifie the panneau height and the panneau width
	 * @param width Int which represent the width of this panneau
	 * @param height Int which represent the height of this panneau 
	 */
	public CommandInterpretor(int width, int height) {
		super();
		this.height = height;
		this.width = width;
		// Below this size init is skipped and the fields stay null; a key press or send would then
		// fail.
		if (height < 20 || width < 250) {
			return;
		}
		init();
	}
	
	private void init() {
		setSize(new Dimension(width, height));
		setBackground(Palette.getColor("App.background"));
		int labelWidth = 80;
		int buttonWidth = 100;
		// The text field takes the width left after the 80-pixel label, the 100-pixel button and a
		// 10-pixel margin: 750 gives 560.
		int fieldWidth = width - labelWidth - buttonWidth - 10;
		label = new TLabel("Command :");
		label.setPreferredSize(new Dimension(labelWidth, height));
		label.setBounds(5, 0, labelWidth, height);
		command = new TTextField();
		command.setPreferredSize(new Dimension(fieldWidth, (3 * height) / 4));
		command.setBounds(5 + labelWidth, height/4, fieldWidth, (3 * height) /4);
		command.addKeyListener(new EnterListener());
		button.addAction(new SendCommand());
		button.setVisible(true);
		button.setPreferredSize(new Dimension(buttonWidth,(3 * height)/4));
		button.setBounds(5 + labelWidth + fieldWidth, height/4, buttonWidth, (3 * height)/4);
		add(label);
		add(command);
		add(button);
	}
	
	/**
	 * Method which switch on or off the native command
	 * @see Command
	 */
	public void changeDoNativeCommand() {
		Execute.changeDoNativeCommand();
	}
	
	/**
	 * Method which returns the status of the native command
	 * @return 
	 * A boolean which represents the status of native command
	 */
	public boolean getNativeStatus() {
		return Execute.getNativeStatus();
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
	public void addCommand(Command command) {
		Execute.addCommand(command);
	}
	
	private void saveString() {
		stockedCommand = command.getText();
		stocked = true;
	}
	
	private void goUp() {
		// Only the first Up after a send saves the typed text, so further Up presses do not
		// overwrite it with a history entry.
		if (!stocked) {
			saveString();
		}
		index--;
		// With history ["a","b"] and index 2, Up shows "b" then "a"; a third Up clamps to 0 and
		// leaves "a".
		if (index == -1) {
			index = 0;
		} else {
			command.setText(historic.get(index));
		}
	}
	
	private void goDown() {
		index++;
		// Moving past the newest entry restores the saved text and keeps index at size, so
		// repeated Down presses stay there.
		if (index >= historic.size()) {
			index = historic.size();
			command.setText(stockedCommand);
		} else {
			command.setText(historic.get(index));
		}
	}
	
	LinkedList<String> getHistoric() {
		return this.historic;
	}
	
	private class SendCommand implements TAction {
		
		public void act() {
			String userCommand = command.getText();
			// An empty line is neither recorded nor executed.
			if (userCommand.isEmpty()) {
				return;
			}
			// The raw text is recorded before $PATH is replaced, so recalled lines expand against
			// the directory current at that time.
			historic.add(userCommand);
			index = historic.size();
			stocked = false;
			stockedCommand = "";
			command.setText("");
			// "$PATH/" is replaced before "$PATH" so that a current path ending in a separator
			// does not produce a doubled one.
			userCommand = userCommand.replace("$PATH/", CurrentDir.getPath());
			userCommand = userCommand.replace("$PATH", CurrentDir.getPath());
			if (Execute.command(userCommand)) {
				return;
			}
			if (Execute.getNativeStatus() && historicCommand.canExecute(userCommand)) {
				return;
			}
			String argc[] = Split.command(userCommand);
			Console.printlnerr("Unknown command \"" + argc[0] + "\"");
		}
		
	}
	
	private class EnterListener implements KeyListener {
		
		public void keyTyped(KeyEvent e) {
		}

		public void keyPressed(KeyEvent e) {
			if (command.isFocusOwner()) {
				int code = e.getKeyCode();
				if (code == KeyEvent.VK_ENTER) {
					new SendCommand().act();
				} else if (code == KeyEvent.VK_UP) {
					goUp();
				} else if (code == KeyEvent.VK_DOWN) {
					goDown();
				}
			}
		}

		public void keyReleased(KeyEvent e) {
		}
		
	}
	
}
