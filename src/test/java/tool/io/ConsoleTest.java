/*
 * Drives the static Console through output, error output, date prefixes, the row limit and file
 * export, then through a ConsolePage's buttons inside a throwaway TApplication. Console state is
 * shared across calls, so each block starts with Console.clear and any setting it changes (date
 * display, limit) is switched back before the next step relies on plain rows.
 */
package tool.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tool.Ui.edt;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tool.Ui;
import tool.application.component.TApplication;

class ConsoleTest {

	@Test
	void rowsColoursDateLimitAndExport(@TempDir Path dir) throws Exception {
		// Two print calls with no newline are expected to join into one row, ab, after the out row
		// and the err row.
		edt(() -> {
			Console.clear();
			Console.println("out");
			Console.printlnerr("err");
			Console.print("a");
			Console.print("b");
		});
		assertEquals(List.of("out", "err", "ab"), Ui.rows());
		// Standard output rows are expected in black and error rows in red in the HTML form.
		assertTrue(Ui.html().get(0).contains("rgb(0,0,0)"));
		assertTrue(Ui.html().get(1).contains("rgb(255,0,0)"));
		// Turning the date on is expected to prefix rows already shown with [hh:mm:ss], not only
		// new ones.
		edt(() -> Console.changeDateDisp(true));
		assertTrue(Ui.rows().get(0).matches("\\[\\d\\d:\\d\\d:\\d\\d\\]out"));
		edt(() -> Console.changeDateDisp(false));

		edt(() -> {
			Console.clear();
			// An exception is expected to give an Error: row with its message, followed by its
			// stack trace.
			Console.printerr(new Exception("boom"));
		});
		assertEquals("Error: boom", Ui.rows().get(0));
		assertTrue(Ui.rows().get(1).startsWith("Exception in thread"));

		edt(() -> {
			Console.clear();
			Console.println("1");
			Console.println("2");
			Console.println("3");
			// Lowering the limit to 2 after three rows is expected to keep only the newest two.
			Console.setLimit(2);
		});
		assertEquals(List.of("2", "3"), Ui.rows());
		edt(() -> {
			Console.print("a\nb\nc\nd\n");
			Console.println("x");
		});
		assertEquals(List.of("x"), Ui.rows());
		// Set back to 100 so the limit does not trim the output of later steps.
		edt(() -> Console.setLimit(100));

		// The exports are expected to hold rows the display dropped, such as out after clear, with
		// each stream in its own file; writing into a missing directory returns false.
		assertTrue(Console.exportStandardOutput(dir + "/out.txt"));
		assertTrue(Console.exportErrorOutput(dir + "/err.txt"));
		List<String> out = Files.readAllLines(dir.resolve("out.txt"));
		List<String> err = Files.readAllLines(dir.resolve("err.txt"));
		assertTrue(out.containsAll(List.of("out", "2", "3")) && !out.contains("err"));
		assertTrue(err.containsAll(List.of("err", "Error: boom")) && !err.contains("out"));
		assertFalse(Console.exportStandardOutput(dir + "/missing/out.txt"));
	}

	@Test
	void consolePageButtons() {
		TApplication app = new TApplication("Console", ConsolePage.NAME, 800, 650) {
			private static final long serialVersionUID = 1L;
			protected void initVar() {
			}
			protected void createPage() {
				add(new ConsolePage(this));
			}
			protected void createMenuBar() {
			}
		};
		edt(() -> {
			Console.clear();
			Console.println("shown");
			// Clicking Add date is expected to have the same effect as changeDateDisp(true).
			Ui.find(app, AbstractButton.class, "Add date").doClick();
		});
		assertTrue(Console.getDateDisp());
		assertTrue(Ui.rows().get(0).matches("\\[\\d\\d:\\d\\d:\\d\\d\\]shown"));
		edt(() -> {
			Console.changeDateDisp(false);
			Ui.find(app, AbstractButton.class, "Refresh").doClick();
		});
		assertTrue(Ui.find(app, AbstractButton.class, "Add date").getText().contains(">X<"));
		// Clicking Clear is expected to empty the rows, as Console.clear does.
		edt(() -> Ui.find(app, AbstractButton.class, "Clear").doClick());
		assertEquals(List.of(), Ui.rows());
		app.dispose();
	}
}
