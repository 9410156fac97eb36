package tool.io.mail;

import tool.TImage;

/**
 * Image shown in a mail's body, with the content ID that its tag and its part share.
 */
public class MailImage {
	// Attributs
	private TImage image;
	private String cid;

	public MailImage(TImage image, String cid) {
		this.image = image;
		this.cid = cid;
	}

	public TImage getImage() {
		return image;
	}

	public String getCID() {
		return cid;
	}
}
