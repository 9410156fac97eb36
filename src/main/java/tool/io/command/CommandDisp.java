package tool.io.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import tool.io.Console;
import tool.io.CurrentDir;

class CommandDisp extends Command {

	/**
	 * The flags persist across the arguments of a single call, so a flag only affects the
	 * arguments after it, and exec resets them because the instance is reused.
	 */
	private boolean file = false;
	private boolean ln = true;
	private boolean text = false;

	public CommandDisp() {
		super("disp");
	}

	private boolean process(String text) {
		char arg[] = new char[text.length()];
		text.getChars(0, text.length(), arg, 0);
		int n = 0;
		// A token starting with '-' is a flag group such as "-nt"; a lone "-" sets nothing and is
		// accepted.
		if (arg[0] == '-') {
			while (++n != arg.length) {
				if (arg[n] == 'n') {
					ln = false;
				} else if (arg[n] == 'f') {
					file = true;
				} else if (arg[n] == 't') {
					this.text = true;
				} else {
					Console.printlnerr("Unknown flag \"" + text + "\"");
					return false;
				}
			}
		} else if (this.text) {
			if (ln) {
				Console.println(text);
			} else {
				Console.print(text);
			}
		} else {
			disp(text);
		}
		return true;
	}
	
	private void disp(String text) {
		File file;
		// A path not starting with "/" is resolved against the current directory.
		if (text.indexOf("/") != 0) {
			file = new File(CurrentDir.getPath() + text);
		} else {
			file = new File(text);
		}
		if (file.exists() && !file.isDirectory()) {
			try {
				BufferedReader buff = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
				String ligne;
				while ((ligne = buff.readLine()) != null) {
					if (ln) {
						Console.println(ligne);
					} else {
						Console.print(ligne);
					}
				}
				buff.close();
			} catch (Exception e) {
				Console.printerr(e);
			}
		} else if (!this.file) {
			if (ln) {
				Console.println(text);
			} else {
				Console.print(text);
			}
		}
	}

	@Override
	public int exec(int argv, String[] argc) {
		for (int n = 1; n != argv; n++) {
			if (!process(argc[n])) {
				file = false;
				ln = true;
				text = false;
				return -1;
			}
		}
		file = false;
		ln = true;
		text = false;
		return 0;
	}

}
