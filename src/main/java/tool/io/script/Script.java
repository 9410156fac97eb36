/*
 * Interprets a small line-based script language. Each line is a comment, a var declaration, a
 * $(name) ++ or -- update, or a command passed to Execute after $(name) words are replaced by
 * variable values. All state is static, so every call shares the variables, current line number,
 * block comment flag and print and exec modes. run and execute run commands, while check only asks
 * Execute.isCommand whether each translated line is valid. treatFile feeds a file line by line
 * through treatLine.
 */
package tool.io.script;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

import tool.TFile;
import tool.io.Console;
import tool.io.command.Execute;

public final class Script {
	/**
	 * Lookups take the first entry with a matching name, so a name declared twice keeps resolving
	 * to its first declaration.
	 */
	private static LinkedList<ScriptVariable> variables = new LinkedList<ScriptVariable>();
	private static int scriptLine = 0;
	/**
	 * print gates error output; exec chooses between running commands and only validating them.
	 */
	private static boolean print, exec;
	private static boolean comment = false;

	static final String SYNTAX = "Syntax error line ";

	private Script() {
	}

	private static void error(final String error) {
		if (print)
			Console.printlnerr(error);
	}

	private static boolean changeVar(final String line) {
		// For "$(x) ++" the split gives "$(x" and " ++", so var is "x" and the text after the
		// first ")" is the operation.
		String[] varSplit = line.split("\\)");
		final String var = varSplit[0].substring(2);

		if (varSplit.length == 1) {
			error(SYNTAX + scriptLine + ": You have to make an operation on variable");
			return false;
		}

		if (varSplit[1].trim().equals("++")) {
			for (ScriptVariable variable : variables) {
				if (variable.name().equals(var)) {
					if (!variable.increase("1", scriptLine, print))
						return false;
					return true;
				}
			}
		} else if (varSplit[1].trim().equals("--")) {
			for (ScriptVariable variable : variables) {
				if (variable.name().equals(var)) {
					if (!variable.decrease("1", scriptLine, print))
						return false;
					return true;
				}
			}
		}

		// Reached for an operator other than ++ or --, and also when no variable has that name.
		error(SYNTAX + scriptLine + ": Unknown operation on variable");
		return false;
	}

	private static String translateWord(final String word) {
		// Only a word whose first ")" is its last character is replaced: "$(n)" with n declared as
		// 2 becomes "2.0", while "$(n)," or an undeclared name is returned unchanged.
		if (word.indexOf(")") != word.length() - 1)
			return word;

		final String name = word.substring(2, word.indexOf(")"));

		for (ScriptVariable variable : variables) {
			if (variable.name().equals(name))
				return variable.value();
		}

		return word;
	}

	private static String translateLine(final String line) {
		// Splits on single spaces and rejoins with one space each, so inner runs of spaces survive
		// but the result is trimmed.
		String[] split = line.split(" ");
		String res = "";

		for (String word : split) {
			if (word.indexOf("$(") == 0)
				word = translateWord(word);
			res += word + " ";
		}

		return res.trim();
	}

	private static boolean addVar(final String line) {
		String name = "";
		String[] splitValue, splitName;
		String value = null;

		// For "var x = 5" the split gives "var x " and " 5", so value is "5" and name is "x"; "var
		// x" alone declares x with a null value.
		if (line.indexOf("=") != -1) {

			splitValue = line.split("=");
			if (splitValue.length != 2) {
				error(SYNTAX + scriptLine + ": Variable can be initialize only once");
				return false;
			}

			value = splitValue[1].trim();

			splitName = splitValue[0].trim().split(" ");
			if (splitName.length != 2) {
				error(SYNTAX + scriptLine + ": You can initialize only one variable at the time");
				return false;
			}

			name = splitName[1];
		} else {
			splitName = line.split(" ");
			if (splitName.length != 2) {
				error(SYNTAX + scriptLine + ": You can initialize only one variable at the time");
				return false;
			}

			name = splitName[1];
		}
		variables.add(new ScriptVariable(name, value));

		return true;
	}

	private static boolean treatLine(String line) {
		line = line.trim();

		if (line.startsWith("//"))
			return true;
		if (line.startsWith("/*"))
			comment = true;
		// Every line up to the one ending in "*/" is skipped.
		if (comment) {
			comment = !line.endsWith("*/");
			return true;
		}

		// The var prefix is tested before "$", and any other line is a command; in check mode
		// commands are only validated, yet var and $ lines still change variables.
		if (line.indexOf("var ") == 0) {
			if (!addVar(line))
				return false;
		} else if (line.indexOf("$") == 0) {
			if (!changeVar(line))
				return false;
		} else if ((exec && !Execute.command(translateLine(line)))
				|| (!exec && !Execute.isCommand(translateLine(line)))) {
			error("Command error line " + scriptLine + ": " + line + " is not a valid command");
			return false;
		}
		return true;
	}

	// Exposes the script arguments as variables argc0, argc1, ...
	private static void setArgs(String[] argc) {
		if (argc == null)
			return;

		int index = 0;
		for (String arg : argc)
			variables.add(new ScriptVariable("argc" + index++, arg));
	}

	private static boolean treatFile(final TFile script, final String[] args) {
		variables = new LinkedList<ScriptVariable>();
		setArgs(args);
		// A block comment left open by an earlier script ends with it.
		comment = false;

		try (BufferedReader buff = new BufferedReader(new InputStreamReader(new FileInputStream(script)))) {
			String line;
			boolean ret, out = true, stop = false;
			// Error messages count lines from 1, as an editor does.
			scriptLine = 1;
			// In exec mode the first failing line stops reading; in check mode every line is read
			// so all errors print, and out ends false if any line failed.
			while (!stop) {
				line = buff.readLine();
				if (line == null)
					stop = true;
				else {
					ret = treatLine(line);

					if (!ret)
						out = false;
					if (exec && !ret)
						stop = true;

					scriptLine++;
				}
			}

			return out;
		} catch (Exception e) {
			Console.printerr(e);
			return false;
		}
	}

	public static boolean run(final TFile script, final String[] args) {
		// args must hold at least one element because args.length - 1 sizes the copy; the first is
		// dropped and the rest become argc0, argc1 and so on.
		String[] jcsArg = new String[args.length - 1];

		for (int n = 0; n < jcsArg.length; n++)
			jcsArg[n] = args[n + 1];

		if (script.exists() && script.isChecked(jcsArg)) {
			Script.print = true;
			Script.exec = true;
			return treatFile(script, jcsArg);
		}
		return false;
	}

	/**
	 * Unlike run, args are used whole, so args[0] becomes argc0.
	 */
	public static boolean check(final TFile script, final String[] args) {
		Script.print = true;
		Script.exec = false;
		return treatFile(script, args);
	}

	/**
	 * scriptLine is not reset, so an error message shows the line number left over from the last
	 * file.
	 */
	public static boolean execute(final String script) {
		Script.print = true;
		Script.exec = true;

		// Each call starts with no variables and outside any comment, so $(...) words are left as
		// written.
		variables = new LinkedList<ScriptVariable>();
		comment = false;

		return treatLine(script);
	}
}
