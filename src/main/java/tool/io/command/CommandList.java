package tool.io.command;

import java.awt.Color;

import tool.TFile;
import tool.application.palette.Palette;
import tool.io.Console;
import tool.io.CurrentDir;

/**
 * Without an argument it lists the current directory; with several, each name is printed in green
 * before its listing.
 */
class CommandList extends Command {

	public CommandList() {
		super("list");
	}

	private void dispFiles(String path) {
		// A path not starting with "/" is resolved against the current directory.
		if (path.indexOf("/") != 0) {
			path = CurrentDir.getPath() + path;
		}
		TFile file = new TFile(path);
		if (file.isDirectory()) {
			for (TFile f : file.listFiles()) {
				// Directories use the "List.file" palette colour and executables use
				// "List.executable"; other files use the default colour.
				if (f.isDirectory()) {
					Console.println(f.getName(), Palette.getColor("List.file"));
				} else if (f.canExecute()) {
					Console.println(f.getName(), Palette.getColor("List.executable"));
				} else {
					Console.println(f.getName());
				}
			}
		} else {
			Console.println(path + " is not a directory");
		}
	}

	@Override
	public int exec(int argv, String[] argc) {
		if (argv == 1) {
			dispFiles(CurrentDir.getPath());
		} else if (argv == 2) {
			dispFiles(argc[1]);
		} else {
			for (int n = 1; n != argv; n++) {
				Console.println(argc[n], Color.GREEN);
				dispFiles(argc[n]);
			}	
		}
		return 0;
	}
	
}
