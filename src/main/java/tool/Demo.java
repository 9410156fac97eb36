package tool;

import tool.application.component.TApplication;
import tool.io.command.CommandPage;

/**
 * Example of the library: a window with the command console. Closing it ends the program.
 */
public class Demo extends TApplication {

	private static final long serialVersionUID = 1L;

	public Demo() {
		super("Demo", CommandPage.NAME, 800, 650);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	@Override
	protected void initVar() {
	}

	@Override
	protected void createPage() {
		add(new CommandPage(this));
	}

	@Override
	protected void createMenuBar() {
	}

	public static void main(String[] args) {
		new Demo();
	}
}
