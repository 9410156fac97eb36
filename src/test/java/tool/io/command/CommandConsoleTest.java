/*
 * Types commands into the demo command console and checks the lines each one prints: the numbered
 * history and its arrow-key recall, commands added at runtime, switching native commands off, and
 * the native file, shell and display commands run against a temporary directory. The console's
 * current directory carries over from one typed command to the next, so the goto steps set up the
 * relative paths used after them.
 */
package tool.io.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tool.Ui.type;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tool.Ui;
import tool.application.palette.Palette;

class CommandConsoleTest {

	@Test
	void historyUnknownAndAddedCommands() throws Exception {
		type("disp -t one");
		type("disp -t two");
		assertEquals(List.of("Unknown command \"nothing\""), type("nothing"));
		// Unknown commands still enter the history; with n entries printed the last is numbered n,
		// and historic does not list itself yet.
		List<String> historic = type("historic");
		int n = historic.size();
		assertEquals(List.of(n - 2 + ": disp -t one", n - 1 + ": disp -t two", n + ": nothing"), historic.subList(n - 3, n));

		JTextField field = Ui.find(Ui.demo(), JTextField.class, null);
		field.requestFocus();
		// Waits up to 50 × 100 ms for focus, because the key events below go to the focused field.
		for (int wait = 0; wait < 50 && !field.isFocusOwner(); wait++)
			Thread.sleep(100);
		field.setText("typed");
		// Up first recalls the newest entry, historic; two Downs after two Ups restore the text
		// that was being typed.
		Ui.key(KeyEvent.VK_UP);
		assertEquals("historic", field.getText());
		Ui.key(KeyEvent.VK_UP);
		assertEquals("nothing", field.getText());
		Ui.key(KeyEvent.VK_DOWN);
		Ui.key(KeyEvent.VK_DOWN);
		assertEquals("typed", field.getText());
		field.setText("disp -t entered");
		Ui.key(KeyEvent.VK_ENTER);
		assertTrue(Ui.rows().contains("entered"));

		CommandConsole console = Ui.find(Ui.demo(), CommandConsole.class, null);
		console.addCommand(new Command("hello") {
			public int exec(int argv, String[] argc) {
				// argc[1] is the first word after the command name, so typing hello you prints
				// hello you.
				tool.io.Console.println("hello " + argc[1]);
				return 0;
			}
		});
		assertEquals(List.of("hello you"), type("hello you"));
		// With native commands off, path becomes unknown but the added hello still runs; the
		// second call in finally switches them back for later tests.
		console.changeDoNativeCommand();
		try {
			assertEquals(List.of("Unknown command \"path\""), type("path"));
			assertEquals(List.of("hello again"), type("hello again"));
		} finally {
			console.changeDoNativeCommand();
		}
		// Switching it on a new console is expected to leave the demo console's native disp
		// working.
		new CommandConsole(200, 200).changeDoNativeCommand();
		assertEquals(List.of("hello"), type("disp -t hello"));
	}

	@Test
	void nativeCommands(@TempDir Path dir) throws Exception {
		Files.createDirectory(dir.resolve("sub"));
		Files.writeString(dir.resolve("a.txt"), "line 1\nline 2\n");
		Files.writeString(dir.resolve("s.jcs"), "//JavaConsoleScript\ndisp -t $(argc0)\n");
		// path prints the directory with a trailing slash, so expected paths are built from root.
		String root = dir.toString() + "/";

		type("goto " + dir);
		assertEquals(List.of(root), type("path"));
		assertEquals(List.of("line 1", "line 2"), type("disp a.txt"));
		assertEquals(List.of("ab"), type("disp -nt a b"));
		// A is passed to the script as argc0.
		assertEquals(List.of("A"), type("run s.jcs A"));
		assertEquals(List.of(), type("disp -f missing.txt"));
		assertEquals(List.of("Unknown flag \"-x\""), type("disp -x"));
		List<String> list = type("list");
		assertTrue(list.containsAll(List.of("a.txt", "sub")));
		// The sub entry is expected in the List.file palette colour, found by its row index in the
		// HTML.
		assertTrue(Ui.html().get(list.indexOf("sub")).contains(rgb(Palette.getColor("List.file").getRGB())));

		type("goto sub");
		assertEquals(List.of(root + "sub/"), type("path"));
		type("goto ..");
		assertEquals(List.of(root), type("path"));
		// goto - returns to the directory that was current before the last goto.
		type("goto -");
		assertEquals(List.of(root + "sub/"), type("path"));
		assertEquals(List.of("../a.txt is not a directory"), type("goto ../a.txt"));
		// From the first path component, for example /tmp, goto .. is expected to reach /.
		type("goto " + dir.getRoot().resolve(dir.getName(0)));
		type("goto ..");
		assertEquals(List.of("/"), type("path"));
		// Back in dir so the relative copy and move names below resolve there.
		type("goto " + dir);

		type("copy a.txt b.txt");
		assertTrue(new File(root + "a.txt").exists() && new File(root + "b.txt").exists());
		type("move b.txt c.txt");
		assertTrue(!new File(root + "b.txt").exists() && new File(root + "c.txt").exists());
		assertFalse(type("move missing.txt d.txt").isEmpty());
		// The shell command is expected to run in the console's current directory, since pwd
		// prints dir.
		assertEquals(List.of("hi", dir.toString()), type("shell echo hi && pwd"));
		assertTrue(type("theme").contains("Console.background r:255 g:255 b:255"));
		assertTrue(type("date").get(0).matches("\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
		tool.io.Console.println("x");
		assertTrue(Execute.command("clear"));
		assertEquals(List.of(), Ui.rows());
	}

	/**
	 * Turns a packed RGB int into rgb(r,g,b) text; 0xFF8000 gives rgb(255,128,0).
	 */
	static String rgb(int rgb) {
		return "rgb(" + ((rgb >> 16) & 255) + "," + ((rgb >> 8) & 255) + "," + (rgb & 255) + ")";
	}
}
