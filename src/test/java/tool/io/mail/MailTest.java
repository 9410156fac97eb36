/*
 * Builds one Mail with a recipient of each kind and text, file, HTML, image and attachment
 * contents, sends it to an in-process GreenMail SMTP server and saves it as an .eml file, checking
 * both with the same structure check. It also expects a send with no To recipient to fail and a
 * second Mail's own properties to route it to a separate server. Each server has a dynamic port,
 * so a Mail reaches it only through addProperties or setProperties before send.
 */
package tool.io.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import tool.TFile;
import tool.TImage;
import tool.document.slideshow.SlidePresentation;

class MailTest {

	@Test
	void sendAndSave(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("note.txt"), "line 1\nline 2");
		Files.writeString(dir.resolve("page.html"), "<p>kept</p>\n");
		// The 8×8 PNG and the saved deck give the image and attachment contents real files to
		// read.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", dir.resolve("pic.png").toFile());
		SlidePresentation deck = new SlidePresentation(dir + "/deck.pptx", true);
		deck.addSlide();
		deck.save();

		Mail mail = new Mail("me@localhost", "to@localhost", "Subject");
		assertTrue(mail.addCopyRecipients("cc@localhost"));
		assertTrue(mail.addHiddenCopyRecipients("bcc@localhost"));
		assertTrue(mail.addContent("Hełlo"));
		assertTrue(mail.addContent(new TFile(dir + "/note.txt")));
		// A missing file is rejected and adds nothing to the body, as the HTML check confirms.
		assertFalse(mail.addContent(new TFile(dir + "/missing.txt")));
		assertTrue(mail.addContent(new TFile(dir + "/page.html")));
		assertTrue(mail.addContent(new TImage(dir + "/pic.png")));
		// Named logo, this image is expected to be referenced as cid:logo in the body.
		assertTrue(mail.addContent(new MailImage(new TImage(dir + "/pic.png"), "logo")));
		assertTrue(mail.addAttachment(dir.resolve("note.txt").toFile()));
		assertTrue(mail.addAttachment(deck));

		GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		server.start();
		// The server accepts the same login and password that send uses.
		server.setUser("me@localhost", "login", "password");
		try {
			assertTrue(mail.addProperties("mail.smtp.port", "" + server.getSmtp().getPort()));
			assertTrue(mail.send("smtp", "localhost", "login", "password"));
			MimeMessage[] received = server.getReceivedMessages();
			// Three messages are expected, matching the to, cc and bcc recipients added above.
			assertEquals(3, received.length);
			for (MimeMessage message : received)
				check(message);
			assertEquals("to@localhost", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
			assertEquals("cc@localhost", received[0].getRecipients(Message.RecipientType.CC)[0].toString());

			assertTrue(mail.saveAs(dir + "/mail.eml"));
			check(new MimeMessage(null, new FileInputStream(dir + "/mail.eml")));

			Mail noRecipient = new Mail();
			noRecipient.setFrom("me@localhost");
			noRecipient.addCopyRecipients("cc@localhost");
			// With no To recipient, send is expected to fail, and the unchanged count of 3 shows
			// nothing reached the server.
			assertFalse(noRecipient.send("smtp", "localhost", "login", "password"));
			assertEquals(3, server.getReceivedMessages().length);

			GreenMail second = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
			second.start();
			second.setUser("me@localhost", "login", "password");
			try {
				Properties properties = new Properties();
				properties.put("mail.smtp.port", "" + second.getSmtp().getPort());
				Mail other = new Mail("me@localhost", "to@localhost", "Other");
				// Properties set on this Mail send it to the second server only, while the first
				// stays at 3.
				assertTrue(other.setProperties(properties));
				assertTrue(other.send("smtp", "localhost", "login", "password"));
				assertEquals(1, second.getReceivedMessages().length);
				assertEquals(3, server.getReceivedMessages().length);
			} finally {
				second.stop();
			}
		} finally {
			server.stop();
		}
	}

	/** The subject, the HTML body, an inline part for each image it names and the attachments. */
	static void check(MimeMessage message) throws Exception {
		assertEquals("Subject", message.getSubject());
		MimeMultipart parts = (MimeMultipart) message.getContent();
		// Line ends are turned into \n so the expected text does not depend on how the message was
		// encoded.
		String html = ((String) parts.getBodyPart(0).getContent()).replace("\r\n", "\n");
		// The body joins the plain text, the note's lines each ending in <br> and the HTML file as
		// it is, then the image tags.
		assertTrue(html.startsWith("<html><body>Hełloline 1<br>line 2<br><p>kept</p>\n<img src=\"cid:"), html);
		List<String> cids = new ArrayList<>();
		Matcher matcher = Pattern.compile("cid:([^\"]+)").matcher(html);
		while (matcher.find())
			cids.add("<" + matcher.group(1) + ">");
		assertEquals("<logo>", cids.get(1));
		// Five parts: the HTML body, two inline images in the order they are referenced, then the
		// two attachments.
		assertEquals(5, parts.getCount());
		for (int n = 0; n < 2; n++) {
			BodyPart part = parts.getBodyPart(n + 1);
			assertEquals(cids.get(n), part.getHeader("Content-ID")[0]);
			assertEquals(BodyPart.INLINE, part.getDisposition());
		}
		assertEquals("note.txt", parts.getBodyPart(3).getFileName());
		assertEquals("deck.pptx", parts.getBodyPart(4).getFileName());
	}
}
