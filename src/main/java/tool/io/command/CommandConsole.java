package tool.io.command;

import java.awt.Dimension;

import tool.application.component.TAction;
import tool.application.component.TButton;
import tool.application.component.TPanel;
import tool.application.component.TRefresh;
import tool.application.palette.Palette;
import tool.io.Console;

/**
 * {@code CommandConsole} represents a component the display {@code Console} and a {@code CommandInterpretor}.
 * It display the element and arrange it
 */
public final class CommandConsole extends TPanel {

	/**
	 * Panel with the shared Console output above, the command line under it, and a row of three
	 * buttons at the bottom.
	 */
	private static final long serialVersionUID = 1L;

	private TButton clear;
	private TRefresh refresh = new TRefresh(new Refresh());
	private TButton date;

	private CommandInterpretor interpretor;

	/**
	 * Constructor use to create a CommandConsole and specify the windows height and the windows width
	 * @param width Int which represent the width of the application
	 * @param height Int which represent the height of the application 
	 */
	public CommandConsole(int width, int height) {
		super();
		// A 50-pixel margin is removed before layout and added back in the preferred size.
		width -= 50;
		height -= 50;
		// If the panel is too small, construction stops here and interpretor and date stay null,
		// which is why refresh, addCommand and changeDoNativeCommand check for null.
		if (width < 250 || height < 300) {
			return;
		}
		// Layout on the reduced size, for example 800x650 becomes 750x600: the console is 750x480,
		// and each button is 250 wide and 40 high at y 540.
		Console.setSize(width, (8 * height)/10);
		interpretor = new CommandInterpretor(width, height/15);
		interpretor.setVisible(true);
		setPreferredSize(new Dimension(width + 50, height + 50));
		setBackground(Palette.getColor("App.background"));
		setVisible(true);
		clear = new TButton("Clear");
		clear.setVisible(true);
		clear.setPreferredSize(new Dimension(width/3 -5, height/15));
		clear.setBounds(0, (9 * height) / 10, width/3, height/15);
		clear.addAction(new Clear());
		// Green marks the date display as on, red marks it as off.
		String buttonName = "<html>Add date<font color=\"rgb(";
		if (Console.getDateDisp()) {
			buttonName += "0, 255, 0)\">O</font></html>";
		} else {
			buttonName += "255, 0, 0)\">X</font></html>";
		}
		date = new TButton(buttonName);
		date.addAction(new Date());
		date.setVisible(true);
		date.setPreferredSize(new Dimension(width/3 -5, height/15));
		date.setBounds(width/3, (9 * height) / 10, width/3, height/15);
		refresh.setVisible(true);
		refresh.setPreferredSize(new Dimension(width/3 -5, height/15));
		refresh.setBounds((width * 2) /3, (9 * height) / 10, width/3, height/15);
		add(Console.getConsole());
		add(interpretor);
		add(clear);
		add(date);
		add(refresh);
	}

	/**
	 * Method which switch on or off the native command
	 * @see CommandInterpretor
	 */
	public void changeDoNativeCommand() {
		if (interpretor != null) {
			interpretor.changeDoNativeCommand();
		}
	}

	@Override
	public void refresh() {
		String buttonName = "<html>Add date<font color=\"rgb(";
		if (Console.getDateDisp()) {
			buttonName += "0, 255, 0)\">O</font></html>";
		} else {
			buttonName += "255, 0, 0)\">X</font></html>";
		}
		if (date != null) {
			date.setText(buttonName);
		}
		// The button label is updated before repainting, so the repaint shows the current date
		// setting.
		super.refresh();
		Console.refresh();
	}

	/**
	 * Method which add a new command and it's execution in the CommandConsole
	 * @see Command
	 * @param newCommand The command to add
	 */
	public void addCommand(Command newCommand) {
		if (interpretor != null) {
			interpretor.addCommand(newCommand);
		}
	}

	private class Refresh implements TAction {

		public void act() {
			refresh();
		}

	}

	private class Clear implements TAction {

		public void act() {
			Console.clear();
		}

	}

	private class Date implements TAction {

		public void act() {
			// The setting is toggled first, so the label below shows the new state.
			Console.changeDateDisp();
			String buttonName = "<html>Add date<font color=\"rgb(";
			if (Console.getDateDisp()) {
				buttonName += "0, 255, 0)\">O</font></html>";
			} else {
				buttonName += "255, 0, 0)\">X</font></html>";
			}
			date.setText(buttonName);
		}

	}

}
