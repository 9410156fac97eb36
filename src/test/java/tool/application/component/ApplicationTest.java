/*
 * Three window tests. The first builds an anonymous application whose page and menu hooks add two
 * pages and a menu item, then checks that the start page named in the constructor shows first,
 * that switchTo and the menu item change the content pane, and that button and refresh actions
 * run. The second sets the dark theme and checks the colours that the console, the panel and its
 * children take, then single colour overrides and Palette.reset. The third writes a frame and a
 * free panel as pictures of their own size.
 */
package tool.application.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tool.Ui;
import tool.application.palette.Palette;
import tool.application.palette.PaletteTheme;
import tool.io.Console;

class ApplicationTest {

	@Test
	void pagesMenusButtonsAndRefresh() {
		List<String> done = new ArrayList<>();
		// Small arrays hand the pages and the menu item out of the anonymous class, whose hooks
		// have already run by the time the constructor returns, as the first check relies on.
		TPage[] pages = new TPage[2];
		TMenuItem[] item = new TMenuItem[1];
		TApplication app = new TApplication("App", "one", 400, 300) {
			private static final long serialVersionUID = 1L;
			protected void initVar() {
			}
			protected void createPage() {
				add(pages[0] = new TPage(this, "one") {
					private static final long serialVersionUID = 1L;
				});
				add(pages[1] = new TPage(this, "two") {
					private static final long serialVersionUID = 1L;
				});
			}
			protected void createMenuBar() {
				TMenuBar bar = new TMenuBar();
				TMenu menu = new TMenu("Pages");
				item[0] = new TMenuItem("Two");
				item[0].addAction(() -> switchTo("two"));
				menu.add(item[0]);
				bar.add(menu);
				add(bar);
			}
		};
		// "one", given to the constructor as the start page, matches the first page's name, so it
		// is the content pane before any switch.
		assertSame(pages[0], app.getContentPane());
		item[0].doClick();
		assertSame(pages[1], app.getContentPane());
		app.switchTo("one");
		assertSame(pages[0], app.getContentPane());

		TButton button = new TButton("Go");
		button.addAction(() -> done.add("button"));
		// The refresh action is expected to run twice: once on the click and once on the F5 key
		// press dispatched to it, giving the list button, refresh, refresh.
		TRefresh refresh = new TRefresh(() -> done.add("refresh"));
		pages[0].add(button);
		pages[0].add(refresh);
		button.doClick();
		refresh.doClick();
		refresh.dispatchEvent(new KeyEvent(refresh, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED));
		assertEquals(List.of("button", "refresh", "refresh"), done);
		app.dispose();
	}

	@Test
	void themesRecolour() {
		TPanel panel = new TPanel();
		TButton button = new TButton("b");
		TLabel label = new TLabel("l");
		TTextField field = new TTextField();
		panel.add(button);
		panel.add(label);
		panel.add(field);
		try {
			// The console is expected to take the dark background as soon as the theme is set; the
			// panel is refreshed before its colours are checked, and that one refresh is expected
			// to recolour the button, the label and the text field inside it too.
			PaletteTheme.DARK.set();
			assertEquals(Color.DARK_GRAY, Console.getConsole().getBackground());
			panel.refresh();
			assertEquals(Color.BLACK, panel.getBackground());
			assertEquals(Color.BLACK, button.getBackground());
			assertEquals(Color.WHITE, button.getForeground());
			assertEquals(Color.WHITE, label.getForeground());
			assertEquals(Color.DARK_GRAY, field.getBackground());
			assertEquals(Color.WHITE, field.getCaretColor());
			// A single key overridden in the palette reaches the button on its next refresh.
			Palette.setColor("Button.text", Color.ORANGE);
			button.refresh();
			assertEquals(Color.ORANGE, button.getForeground());
			// After reset, button text is expected black and the application background (230, 230,
			// 230), not the dark theme's colours.
			Palette.reset();
			assertEquals(Color.BLACK, Palette.getColor("Button.text"));
			assertEquals(new Color(230, 230, 230), Palette.getColor("App.background"));
		} finally {
			// The default theme is set back even when a check fails, so the console's white
			// background holds for other tests.
			PaletteTheme.DEFAULT.set();
		}
		assertEquals(Color.WHITE, Console.getConsole().getBackground());
	}

	@Test
	void saveAsWritesPicture(@TempDir Path dir) throws Exception {
		// The frame is shown at 200 by 100 while the panel, 60 by 40, sits in no window; each
		// picture is expected at its component's size, and an unknown extension gives false and
		// writes no file.
		TFrame frame = new TFrame("Picture");
		frame.setSize(200, 100);
		frame.setVisible(true);
		TPanel panel = new TPanel();
		panel.setSize(60, 40);
		// Painted on the event thread, as Swing asks, not beside the frame's own painting.
		Ui.edt(() -> {
			assertTrue(frame.saveAs(dir + "/frame.png"));
			assertTrue(panel.saveAs(dir + "/panel.png"));
			assertFalse(panel.saveAs(dir + "/panel.unknown"));
		});
		BufferedImage image = ImageIO.read(new File(dir + "/frame.png"));
		assertEquals(200, image.getWidth());
		assertEquals(100, image.getHeight());
		image = ImageIO.read(new File(dir + "/panel.png"));
		assertEquals(60, image.getWidth());
		assertEquals(40, image.getHeight());
		assertFalse(new File(dir + "/panel.unknown").exists());
		frame.dispose();
	}
}
