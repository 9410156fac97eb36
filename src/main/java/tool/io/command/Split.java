package tool.io.command;

import java.util.LinkedList;

import tool.io.CurrentDir;

final class Split {

	private static LinkedList<String> split;
	
	/**
	 * Drops the empty pieces left by repeated spaces or adjacent quotes; "disp  \"a b\" c" gives
	 * disp, a b, c.
	 */
	private static void add(String text) {
		if (!text.isEmpty()) {
			split.add(text.trim());
		}
	}

	private static void splitSpace(String[] simpleQuote, int i) {
		while (i < simpleQuote.length) {
			for (String word : simpleQuote[i].split(" ")) {
				add(word);
			}
			i++;
			if (i < simpleQuote.length) {
				add(simpleQuote[i]);
				i++;
			}
		}
	}

	private static void splitSimpleQuote(String[] doubleQuote, int n) {
		while (n < doubleQuote.length) {
			// The same alternation applies to single quotes inside each unquoted segment: 'a b'
			// stays one token.
			String[] simpleQuote = doubleQuote[n].split("'");
			int i = 0;
			if (doubleQuote[n].indexOf("'") == 0) {
				add(simpleQuote[1]);
				i = 2;
			}
			splitSpace(simpleQuote, i);
			n++;
			if (n < doubleQuote.length) {
				add(doubleQuote[n]);
				n++;
			}
		}
	}

	static String[] command(String command) {
		// The static list is rebuilt on every call, so tokens never carry over between commands.
		split = new LinkedList<>();
		command = CurrentDir.convertCommand(command);
		// After splitting on the double quote, odd indexes hold quoted text, which is kept whole;
		// even indexes are split further.
		String[] doubleQuote = command.split("\"");
		int n = 0;
		// A leading quote makes split yield an empty element 0, so element 1 is the quoted token
		// and scanning resumes at 2.
		if (command.indexOf("\"") == 0) {
			add(doubleQuote[1]);
			n = 2;
		}
		splitSimpleQuote(doubleQuote, n);
		String result[] = new String[split.size()];
		for (int k = 0; k < split.size(); k++) {
			result[k] = split.get(k);
		}
		return result;
	}

}
