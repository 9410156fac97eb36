package tool.io.command;

import java.io.File;

import tool.io.Console;
import tool.io.CurrentDir;

class CommandGoTo extends Command {

	public CommandGoTo() {
		super("goto");
	}

	private boolean goTo(String path) {
		// Assumes the current path ends with a separator: "/home/user/" becomes "/home/user", then
		// "/home".
		if (path.equals("..")) {
			String pathToGo = CurrentDir.getPath();
			pathToGo = pathToGo.substring(0, pathToGo.length()-1);
			int i = pathToGo.lastIndexOf("/");
			// At a top-level folder, "/home/" reduces to "/home" with the slash at index 0, so the
			// move goes to "/"; only "/" itself has no upper folder.
			if (i >= 0) {
				pathToGo = pathToGo.substring(0, Math.max(i, 1));
				CurrentDir.setPath(pathToGo);
			} else {
				Console.printlnerr("Cannot go to the upper folder");
			}
			return true;
		} else if (path.equals("-")) {
			CurrentDir.setPath(CurrentDir.getLastPath());
			return true;
		} else {
			// A path not starting with "/" is checked against the current directory.
			File file = new File(path.indexOf("/") != 0 ? CurrentDir.getPath() + path : path);
			if (file.exists() && file.isDirectory()) {
				CurrentDir.setPath(path);
				return true;
			}
			return false;
		}
	}
	
	@Override
	public int exec(int argv, String[] argc) {
		// Exactly one path is accepted, and the method returns 0 in every case.
		if (argv == 1) {
			Console.printlnerr("You need to specify the path to go");
		} else if (argv > 2) {
			Console.printlnerr("'goto' only accept one path");
		} else {
			if (!goTo(argc[1])) {
				Console.printlnerr(argc[1] + " is not a directory");
			}
		}
		return 0;
	}

}
