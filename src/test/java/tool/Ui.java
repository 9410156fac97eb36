package tool;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import tool.io.Console;

/**
 * Test helper: finds components, reads the console's rows and types into a command console.
 */
public final class Ui {

	private static Demo demo;

	private Ui() {
	}

	/** The example's window, opened once for the tests that type into its command console. */
	public static Demo demo() {
		if (demo == null)
			demo = new Demo();
		return demo;
	}

	/** First component of the type in the tree whose button text contains the text (any when null). */
	public static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component component : root.getComponents()) {
			if (type.isInstance(component) && (text == null || ((AbstractButton) component).getText().contains(text)))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Runs the work on the event thread, where Swing paints, and waits for it. */
	public static void edt(Runnable work) {
		try {
			SwingUtilities.invokeAndWait(work);
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	/** The console's non-empty rows as the renderer shows them, in HTML. */
	public static List<String> html() {
		List<String> rows = new ArrayList<>();
		edt(() -> read(rows));
		return rows;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void read(List<String> rows) {
		JList list = (JList) ((JScrollPane) Console.getConsole().getComponent(0)).getViewport().getView();
		for (int i = 0; i < list.getModel().getSize(); i++) {
			Object value = list.getModel().getElementAt(i);
			String text = ((JLabel) list.getCellRenderer().getListCellRendererComponent(list, value, i, false, false)).getText();
			if (!text.isEmpty())
				rows.add(text);
		}
	}

	/** The console's non-empty rows as plain text. */
	public static List<String> rows() {
		List<String> rows = new ArrayList<>();
		for (String row : html())
			rows.add(row.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">"));
		return rows;
	}

	/** Clears the console, types the line into the command field and presses Validate; gives the rows shown. */
	public static List<String> type(String line) {
		Demo app = demo();
		edt(() -> {
			Console.clear();
			find(app, JTextField.class, null).setText(line);
			find(app, AbstractButton.class, "Validate").doClick();
		});
		return rows();
	}

	/** How many of this process's open file handles point at the path (Linux). */
	public static long openHandles(String path) throws Exception {
		long count = 0;
		for (File handle : new File("/proc/self/fd").listFiles())
			if (Files.isSymbolicLink(handle.toPath()) && Files.readSymbolicLink(handle.toPath()).toString().equals(path))
				count++;
		return count;
	}

	/** Presses a key in the command field, which must have the focus. */
	public static void key(int code) {
		JTextField field = find(demo(), JTextField.class, null);
		edt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}
}
