/*
 * Builds a two-slide presentation, fills placeholders, reorders slides, sets a size and saves;
 * then opens the file again to check the text, order and size, deletes it, and ends with a file
 * that is not a presentation.
 */
package tool.document.slideshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tool.Ui;

class SlidePresentationTest {

	@Test
	void createSaveAndOpenAgain(@TempDir Path dir) throws Exception {
		String path = dir + "/deck.pptx";
		SlidePresentation deck = new SlidePresentation(path, true);
		assertTrue(deck.isNew());
		// The deck has no slide yet, so LAST names none and the text is refused.
		assertFalse(deck.addContent("none", new SlidePosition(SlidePosition.LAST, 0), true, false));
		assertTrue(deck.addSlide(SlideLayout.TITLE_AND_CONTENT));
		assertTrue(deck.addSlide(SlideLayout.TITLE_AND_CONTENT));
		// With two slides, position 5 does not exist and no slide is added.
		assertFalse(deck.addSlide(SlideLayout.TITLE_AND_CONTENT, 5));
		// SlidePosition takes a one-based slide and a placeholder index: slide 3 and placeholder 9
		// are refused below.
		assertTrue(deck.addContent("First", new SlidePosition(1, 0), true, false));
		assertTrue(deck.addContent("old", new SlidePosition(SlidePosition.LAST, 0), false, false));
		// Reopened, this slide's title reads only "Second", so this call with true replaced the
		// "old" text; its body reads "body" first and "more" last.
		assertTrue(deck.addContent("Second", new SlidePosition(SlidePosition.LAST, 0), true, false));
		assertTrue(deck.addContent("body", new SlidePosition(2, 1), true, false));
		assertTrue(deck.addContent("more", new SlidePosition(2, 1), false, true));
		assertFalse(deck.addContent("x", new SlidePosition(3, 0), true, false));
		assertFalse(deck.addContent("x", new SlidePosition(1, 9), true, false));
		// moveSlideTo takes zero-based indexes: index 1, the "Second" slide, moves to index 0, and
		// index 2 is refused further on since only two slides exist.
		assertTrue(deck.moveSlideTo(1, 0));
		assertEquals("Second", deck.get(0).getPlaceholder(0).getText());
		// Position 1 is now the "Second" slide, whose title becomes "Title"; the "First" slide is
		// second on reopening.
		assertTrue(deck.addContent("Title", new SlidePosition(1, 0), true, false));
		assertFalse(deck.moveSlideTo(2, 0));
		deck.setSize(800, 600);
		deck.save();
		// Neither save nor opening the file again is expected to leave a handle on it open.
		assertEquals(0, Ui.openHandles(path));
		deck.close();

		SlidePresentation again = new SlidePresentation(path, false);
		assertEquals(0, Ui.openHandles(path));
		assertFalse(again.isNew());
		assertEquals(2, again.size());
		assertEquals("Title", again.get(0).getPlaceholder(0).getText());
		List<XSLFTextParagraph> body = again.get(0).getPlaceholder(1).getTextParagraphs();
		assertEquals("body", body.get(0).getText());
		assertEquals("more", body.get(body.size() - 1).getText());
		assertEquals("First", again.get(1).getPlaceholder(0).getText());
		assertEquals(new Dimension(800, 600), again.getSize());
		again.delete();
		assertFalse(new File(path).exists());

		// Text that is not a presentation gives a document that adds no slide, and whose save
		// leaves the file's text as it was.
		Files.writeString(Path.of(path), "not a presentation");
		SlidePresentation broken = new SlidePresentation(path, false);
		assertFalse(broken.addSlide());
		broken.setSize(800, 600);
		broken.save();
		assertEquals("not a presentation", Files.readString(Path.of(path)));
	}
}
