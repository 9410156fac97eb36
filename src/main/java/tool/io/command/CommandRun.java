package tool.io.command;

import java.util.Arrays;

import tool.TFile;
import tool.io.Console;
import tool.io.CurrentDir;
import tool.io.script.Script;

/**
 * The script receives the tokens from the file on, as a script started by name through Execute.
 */
class CommandRun extends Command {

	public CommandRun() {
		super("run");
	}
	
	private void run(TFile file, String[] argc) {
		Script.run(file, argc);
	}

	@Override
	public int exec(int argv, String[] argc) {
		if (argv == 1) {
			Console.printlnerr("run [JCS file] [args]");
		} else {
			// A path not starting with "/" is resolved against the current directory.
			TFile file = new TFile(argc[1].indexOf("/") != 0 ? CurrentDir.getPath() + argc[1] : argc[1]);
			run(file, Arrays.copyOfRange(argc, 1, argv));
		}
		return 0;
	}
	
}
