/*
 * Writes .jcs scripts, each starting with the //JavaConsoleScript line, and runs them by path and
 * through run, expecting comments to be skipped, variables to be updated and arguments to arrive
 * as argc0 and argc1. A script with bad lines is expected to be reported by line number without
 * any of its lines being executed.
 */
package tool.io.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tool.Ui.type;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tool.TFile;
import tool.Ui;
import tool.io.Console;

class ScriptTest {

	@Test
	void runByPathAndByRun(@TempDir Path dir) throws Exception {
		Path script = Files.writeString(dir.resolve("count.jcs"), String.join("\n",
				"//JavaConsoleScript",
				"var i = 1",
				"var x = hello",
				"// disp -t line comment",
				"/* disp -t block",
				"not a command",
				"*/",
				"$(i)++",
				"$(i)++",
				"$(i)--",
				"disp -t $(x) $(i) $(argc0) $(argc1)"));
		// i goes 1, 2, 3, 2 through the two ++ and one --, and prints as 2.0.
		List<String> expected = List.of("hello", "2.0", "a", "b");
		// A script whose block comment never closes is run first; its output is not checked.
		type(Files.writeString(dir.resolve("open.jcs"), "//JavaConsoleScript\n/* never closed\n").toString());
		assertEquals(expected, type(script + " a b"));
		assertEquals(expected, type("run " + script + " a b"));
	}

	@Test
	void checkFindsBadLineAndRunsNothing(@TempDir Path dir) throws Exception {
		Path script = Files.writeString(dir.resolve("bad.jcs"), "//JavaConsoleScript\ndisp -t first\nnonsense\n$(y)++\n");
		Ui.edt(() -> {
			Console.clear();
			assertFalse(Script.check(new TFile(script.toFile()), new String[0]));
		});
		List<String> errors = List.of("Command error line 3: nonsense is not a valid command", "Syntax error line 4: Unknown operation on variable");
		assertEquals(errors, Ui.rows());
		// run is expected to report the same errors and print nothing else.
		assertEquals(errors, type("run " + script));
		Ui.edt(() -> {
			Console.clear();
			assertTrue(Script.execute("disp -t one"));
			assertFalse(Script.execute("nonsense"));
		});
		assertEquals("one", Ui.rows().get(0));
		assertTrue(Ui.rows().get(1).endsWith(": nonsense is not a valid command"));
	}
}
