/*
 * Loads an image file once, keeping its path, File, raw bytes, pixel size and suffix together, and
 * records in created whether loading succeeded. Every getter returns null, and delete returns
 * false, while created is false, so a failed load behaves as an empty image.
 */
package tool;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;

import org.apache.poi.util.IOUtils;

import tool.io.Console;

/** Cette classe permet de créer un lien direct entre un fichier image, son chemin d'accès, son type
 * sa taille et son contenu binaire */

public class TImage {
	// Attributs
	private Dimension size;
	private String path, suffixe;
	private File file;
	protected boolean created;
	private byte[] bytes;

	/**
	 * Copies through the getters, so a source that failed to load yields all nulls; the byte array
	 * is shared, not duplicated.
	 */
	public TImage(TImage source) {
		this.path = source.getPath();
		this.file = source.getFile();
		this.bytes = source.getBytes();
		this.size = source.getSize();
		this.suffixe = source.getSuffixe();
		this.created = source.isCreated();
	}

	public TImage(String path) {
		try {
			this.path = path;
			this.file = new File(path);
			// When no registered reader understands the file, ImageIO.read returns null and the
			// getWidth call below throws, which the catch turns into created = false.
			BufferedImage image = ImageIO.read(this.file);
			try (FileInputStream stream = new FileInputStream(this.file)) {
				this.bytes = IOUtils.toByteArray(stream);
			}
			this.size = new Dimension(image.getWidth(null), image.getHeight(null));
			// Suffix as in "photo.jpg" giving "jpg"; a path with no dot keeps the whole path.
			this.suffixe = path.substring(path.lastIndexOf(".") + 1);
			this.created = true;
		} catch (Exception exception) {
			Console.printerr(exception);
			this.created = false;
		}
	}

	public String toString() {
		// An image that was not loaded has no size.
		return "Image [path=" + path + ", created=" + created + ", size="
				+ (size == null ? null : size.getWidth() + "*" + size.getHeight()) + ", type=" + suffixe + "]";
	}

	public final boolean isCreated() {
		return created;
	}

	public final File getFile() {
		if (created) {
			return this.file;
		} else {
			return null;
		}
	}

	public final String getPath() {
		if (created) {
			return this.path;
		} else {
			return null;
		}
	}

	public final String getSuffixe() {
		if (created) {
			return this.suffixe;
		} else {
			return null;
		}
	}

	public final Dimension getSize() {
		if (created) {
			return this.size;
		} else {
			return null;
		}
	}

	public final byte[] getBytes() {
		if (created) {
			return this.bytes;
		} else {
			return null;
		}
	}

	public final boolean delete() {
		if (created) {
			// Removes the file from disk; the fields stay filled and created stays true
			// afterwards.
			return file.delete();
		} else {
			return false;
		}
	}
}
