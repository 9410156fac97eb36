/*
 * Builds an HTML email step by step, then either writes it to a file as MIME or sends it over a
 * mail transport. The add and set methods only collect state: to, cc and bcc addresses, attachment
 * files, and HTML text and inline images in content and images. No MIME message exists until
 * saveAs or send calls prepareMail. prepareMail assembles a "related" multipart from that state
 * and builds a session from properties. Rejected input is signalled by returning false, and mail
 * library exceptions are printed through Console and also turned into false.
 */
package tool.io.mail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import tool.TFile;
import tool.TImage;
import tool.TRandom;
import tool.document.TDocument;
import tool.io.Console;

public class Mail {
	/**
	 * Starts as the JVM's own system property object from System.getProperties, so addProperties
	 * writes into that JVM-wide set unless setProperties has replaced it first.
	 */
	private Properties properties;
	/**
	 * Both are rebuilt by every prepareMail call, so each save or send produces a fresh message
	 * from the current state.
	 */
	private Session session;
	private MimeMessage mail;

	/**
	 * Inline images, each paired with the content id that an img tag in content refers to;
	 * prepareMail adds them in this order after the HTML part.
	 */
	private LinkedList<MailImage> images;

	private LinkedList<Address> recipients;
	private LinkedList<Address> hiddenCopy;
	private LinkedList<Address> copy;
	private LinkedList<File> attachments;
	/**
	 * HTML body built up by the addContent overloads, starting from the opening tags set in init.
	 */
	private String content;
	private String subject;

	private InternetAddress from;

	public Mail() {
		init();
	}

	/**
	 * Return values are ignored here: an invalid from leaves from null, and recipients stop at the
	 * first bad one with earlier ones kept.
	 */
	public Mail(String from, String[] to, String subject) {
		init();

		this.setFrom(from);
		this.addRecipients(to);
		this.setSubject(subject);
	}

	public Mail(String from, String to, String subject) {
		init();

		this.setFrom(from);
		this.addRecipients(to);
		this.setSubject(subject);
	}

	/**
	 * Every constructor calls this first, so the lists are never null when an add method runs.
	 */
	private void init() {
		properties = System.getProperties();
		recipients = new LinkedList<Address>();
		hiddenCopy = new LinkedList<Address>();
		copy = new LinkedList<Address>();
		attachments = new LinkedList<File>();
		images = new LinkedList<MailImage>();
		content = "<html><body>";
	}

	public boolean addCopyRecipients(final String cc) {
		try {
			if (cc == null)
				return false;
			// InternetAddress parses the string and throws on a malformed address, which the catch
			// below turns into false.
			copy.add(new InternetAddress(cc));
		} catch (Exception e) {
			Console.printerr(e);
			return false;
		}
		return true;
	}

	public boolean addCopyRecipients(final String[] cc) {
		if (cc == null)
			return false;
		// Stops at the first null or invalid address and returns false, while addresses before it
		// stay in copy; the other array overloads follow the same rule.
		for (String receiver : cc) {
			if (!addCopyRecipients(receiver))
				return false;
		}
		return true;
	}

	public boolean addHiddenCopyRecipients(final String bcc) {
		try {
			if (bcc == null)
				return false;
			hiddenCopy.add(new InternetAddress(bcc));
		} catch (Exception e) {
			Console.printerr(e);
			return false;
		}
		return true;
	}

	public boolean addHiddenCopyRecipients(final String[] bcc) {
		if (bcc == null)
			return false;
		for (String receiver : bcc) {
			if (!addHiddenCopyRecipients(receiver))
				return false;
		}
		return true;
	}

	public boolean addRecipients(final String to) {
		try {
			if (to == null)
				return false;

			recipients.add(new InternetAddress(to));
		} catch (Exception e) {
			Console.printerr(e);
			return false;
		}
		return true;
	}

	public boolean addRecipients(final String[] to) {
		if (to == null)
			return false;
		for (String receiver : to) {
			if (!addRecipients(receiver))
				return false;
		}
		return true;
	}

	public boolean setFrom(final String from) {
		try {
			if (from == null)
				return false;
			// A failed parse leaves any earlier from address in place.
			this.from = new InternetAddress(from);
		} catch (Exception e) {
			Console.printerr(e);
			return false;
		}

		return true;
	}

	public boolean setSubject(final String subject) {
		if (subject == null)
			return false;
		this.subject = subject;
		return true;
	}

	public boolean addAttachment(File attachment) {
		if (attachment == null || !attachment.exists())
			return false;

		attachments.add(attachment);
		return true;
	}

	public boolean addAttachment(TDocument<?> document) {
		// document must not be null; only its backing file is attached, and only if that file
		// exists.
		File attachment = document.getFile();
		if (attachment == null || !attachment.exists())
			return false;

		attachments.add(attachment);
		return true;
	}

	public boolean addAttachment(List<File> attachment) {
		if (attachment == null)
			return false;

		for (File a : attachment) {
			if (!addAttachment(a))
				return false;
		}

		return true;
	}

	public boolean addContent(TFile content) {
		if (content == null)
			return false;
		String add = content.getContent();
		// An unreadable file adds nothing.
		if (add == null)
			return false;

		// Verification extension

		if (!content.getSuffixe().equals("html"))
			add = add.replaceAll("\n", "<br>");

		// At this point add is either markup from an html file or text whose newlines became <br>,
		// e.g. "a\nb" is "a<br>b".
		this.content += add;

		return true;
	}

	public boolean addContent(String content) {
		if (content == null)
			return false;

		// Strings are always treated as text, so "x\ny" is appended as "x<br>y"; other characters
		// pass through unchanged, so tags in the string act as markup.
		content = content.replaceAll("\n", "<br>");

		this.content += content;

		return true;
	}

	public boolean addContent(MailImage content) {
		// The image must exist and be created because prepareMail attaches its file; the img tag
		// and the list entry share the MailImage's cid so the HTML finds the part.
		if (content == null || content.getImage() == null || !content.getImage().isCreated())
			return false;

		String cid = content.getCID();
		this.content += "<img src=\"cid:" + cid + "\"/>";
		images.add(content);

		return true;
	}

	public boolean addContent(TImage content) {
		if (content == null || !content.isCreated())
			return false;

		// A 12-character id from TRandom.string names the part; the same id goes into the img tag
		// here and into the Content-ID header in prepareMail.
		String cid = TRandom.string(12);
		this.content += "<img src=\"cid:" + cid + "\"/>";
		this.images.add(new MailImage(content, cid));

		return true;
	}

	private boolean prepareMail() {
		try {
			// The "related" subtype marks the following parts as belonging to the HTML part, which
			// lets cid: references resolve to the inline images.
			MimeMultipart allPart = new MimeMultipart("related");

			// Ajout du contenu du mail

			MimeBodyPart html = new MimeBodyPart();
			// The closing tags are added only to this copy, so content stays open for more
			// additions after a save or send.
			html.setText(content + "</body></html>", "UTF-8", "html");

			allPart.addBodyPart(html);

			// Ajout des images dans le contenu

			for (MailImage image : images) {
				MimeBodyPart messageBodyPart = new MimeBodyPart();

				messageBodyPart.attachFile(image.getImage().getFile());
				// The header value is wrapped in angle brackets while the img src uses cid: with
				// the bare id, as MIME content id references expect.
				messageBodyPart.setContentID("<" + image.getCID() + ">");
				messageBodyPart.setDisposition(MimeBodyPart.INLINE);

				allPart.addBodyPart(messageBodyPart);
			}

			// Ajout des attachements

			for (File a : attachments) {
				MimeBodyPart messageBodyPart = new MimeBodyPart();
				DataSource source = new FileDataSource(a);

				// FileDataSource reads the file when the message is written, so each attachment
				// must still exist at save or send time, not only when it was added.
				messageBodyPart.setDataHandler(new DataHandler(source));
				messageBodyPart.setFileName(a.getName());

				allPart.addBodyPart(messageBodyPart);
			}

			// The session is only assigned here, so send depends on prepareMail having run before
			// it. Each mail gets its own session from its own properties.
			session = Session.getInstance(properties);
			mail = new MimeMessage(session);

			mail.setContent(allPart);
			mail.setFrom(from);

			// Sujet

			mail.setSubject(subject);

			// Ajout des destinataires

			{
				// Copies the list into the array that MimeMessage.addRecipients takes; the BCC and
				// CC blocks below work the same way.
				Address[] recipientsList = new Address[recipients.size()];

				for (int n = 0; n < recipients.size(); n++)
					recipientsList[n] = recipients.get(n);

				mail.addRecipients(Message.RecipientType.TO, recipientsList);
			}

			// Ajout des destinataires de copie cachée

			{
				Address[] hiddenCopyList = new Address[hiddenCopy.size()];

				for (int n = 0; n < hiddenCopy.size(); n++)
					hiddenCopyList[n] = hiddenCopy.get(n);

				mail.addRecipients(Message.RecipientType.BCC, hiddenCopyList);
			}

			// Ajout des destinataires de copie

			{
				Address[] copyList = new Address[copy.size()];

				for (int n = 0; n < copy.size(); n++)
					copyList[n] = copy.get(n);

				mail.addRecipients(Message.RecipientType.CC, copyList);
			}
		} catch (Exception e) {
			Console.printerr(e);
			return false;
		}
		return true;
	}

	/**
	 * Writes the headers and all MIME parts to path; unlike send, no recipient is required. A null
	 * path returns false before anything is built.
	 */
	public boolean saveAs(final String path) {
		try {
			if (path != null) {
				if (!prepareMail())
					return false;

				// try-with-resources closes the stream even when writeTo throws.
				try (FileOutputStream fos = new FileOutputStream(new File(path))) {
					mail.writeTo(fos);
				}
			} else
				return false;
		} catch (Exception e) {
			Console.printerr(e);
			return false;
		}

		return true;
	}

	/**
	 * Replaces the property object used by the next prepareMail; later addProperties calls write
	 * into this object.
	 */
	public boolean setProperties(final Properties properties) {
		if (properties == null)
			return false;
		this.properties = properties;
		return true;
	}

	/**
	 * Keys and values are stored as given and take effect only when prepareMail next builds a
	 * session.
	 */
	public boolean addProperties(final String properties, final String value) {
		if (properties == null || value == null)
			return false;
		this.properties.put(properties, value);
		return true;
	}

	/**
	 * Needs at least one TO recipient, so cc or bcc alone make it return false. The message is
	 * rebuilt, and the transport for protocol sends it to every TO, CC and BCC address from
	 * getAllRecipients.
	 */
	public boolean send(final String protocol, final String host, final String login, final String password) {
		try {
			if (protocol == null || host == null || login == null || password == null || recipients.size() <= 0)
				return false;

			if (!prepareMail())
				return false;

			Transport transport = session.getTransport(protocol);

			transport.connect(host, login, password);
			transport.sendMessage(mail, mail.getAllRecipients());
			transport.close();
		} catch (Exception e) {
			Console.printerr(e);
			return false;
		}
		return true;
	}
}
