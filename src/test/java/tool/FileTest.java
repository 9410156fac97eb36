/*
 * Checks the file, image and random-string helpers against files made in a temporary folder. Plain
 * files are tested for suffix, text content, executability and listing; a generated PNG and a
 * non-image file are then loaded as images; last, random strings are checked for length and
 * alphabet.
 */
package tool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTest {

	@Test
	void filesImagesAndRandomStrings(@TempDir Path dir) throws Exception {
		// The text is written with a CRLF break and no final newline, yet the content is expected
		// back as "x\ny\n", with one "\n" after each line, the last one included.
		Files.writeString(dir.resolve("a.tar.gz"), "x\r\ny");
		// Only this file, whose first line is the "//JavaConsoleScript" header, is expected to
		// count as executable; the .tar.gz file and the folder are not.
		Files.writeString(dir.resolve("script.jcs"), "//JavaConsoleScript\ndisp -t hi\n");
		Files.createDirectory(dir.resolve("sub"));
		TFile file = new TFile(dir + "/a.tar.gz");
		// The suffix is what follows the last dot, so "a.tar.gz" gives "gz"; a name with no dot,
		// such as "Makefile", gives the whole name back.
		assertEquals("gz", file.getSuffixe());
		assertEquals("Makefile", new TFile("Makefile").getSuffixe());
		assertEquals("x\ny\n", file.getContent());
		assertNull(new TFile(dir + "/missing").getContent());
		assertFalse(file.canExecute());
		assertTrue(new TFile(dir + "/script.jcs").canExecute());
		assertFalse(new TFile(dir + "/sub").canExecute());
		// Listing the folder gives exactly its three entries; listing a plain file gives null.
		Set<String> names = Arrays.stream(new TFile(dir.toFile()).listFiles()).map(TFile::getName).collect(Collectors.toSet());
		assertEquals(Set.of("a.tar.gz", "script.jcs", "sub"), names);
		assertNull(file.listFiles());

		// A 30 by 20 PNG is written, so the size and the raw bytes read through the image can be
		// compared with known values.
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", dir.resolve("i.png").toFile());
		TImage image = new TImage(dir + "/i.png");
		assertTrue(image.isCreated());
		assertEquals(new Dimension(30, 20), image.getSize());
		assertEquals("png", image.getSuffixe());
		assertArrayEquals(Files.readAllBytes(dir.resolve("i.png")), image.getBytes());
		// A text file that is not an image is expected to give an uncreated image with null bytes
		// and a null size.
		TImage notImage = new TImage(dir + "/a.tar.gz");
		assertFalse(notImage.isCreated());
		assertNull(notImage.getBytes());
		assertTrue(notImage.toString().contains("created=false, size=null"));

		// Twenty-five characters, each a letter or a digit; a length of zero gives the empty
		// string.
		String random = TRandom.string(25);
		assertTrue(random.matches("[a-zA-Z0-9]{25}"));
		assertEquals("", TRandom.string(0));
	}
}
