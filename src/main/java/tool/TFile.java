/*
 * Wraps java.io.File so that each instance carries the text after its last dot, computed once at
 * construction, and adds helpers for reading the file as text and for recognizing script files by
 * their first line. Listing a directory yields TFile objects, and a file counts as executable
 * either by filesystem permission or by carrying the script marker.
 */
package tool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URI;

import tool.io.Console;
import tool.io.script.Script;

public class TFile extends File {

	private static final long serialVersionUID = 1L;
	
	// Attributs
	private String suffixe;

	public TFile(File file) {
		super(file.getAbsolutePath());
		// When the name has no dot, lastIndexOf gives -1, so +1 gives 0 and the whole name is
		// kept: "notes.tar.gz" gives "gz", "README" gives "README".
		this.suffixe = getName().substring(getName().lastIndexOf(".")+1);
	}

	public TFile(String pathname) {
		super(pathname);
		this.suffixe = getName().substring(getName().lastIndexOf(".")+1);
	}

	public TFile(URI uri) {
		super(uri);
		this.suffixe = getName().substring(getName().lastIndexOf(".")+1);
	}

	public TFile(String parent, String child) {
		super(parent, child);
		this.suffixe = getName().substring(getName().lastIndexOf(".")+1);
	}

	public TFile(File parent, String child) {
		super(parent, child);
		this.suffixe = getName().substring(getName().lastIndexOf(".")+1);
	}
	
	/**
	 * Returns null, as File.listFiles does, when this is not a directory or cannot be read;
	 * otherwise wraps every entry so its suffix is computed.
	 */
	public TFile[] listFiles() {
		File[] files = super.listFiles();
		if(files == null) {
			return null;
		}
		TFile[] temp = new TFile[files.length];
		
		// Parcours
		for(int i=0 ; i<files.length ; i++) {
			temp[i] = new TFile(files[i]);
		}
		return temp;
	}
	
	public boolean canExecute() {
		if(exists() && !isDirectory()) {
			if(super.canExecute()) {
				return true;
			}
			else {
				// A regular file without the execute permission still counts when its first line
				// carries the script marker.
				return isJCS();
			}
		}
		else {
			return false;
		}
	}
	
	public boolean isChecked(String[] arguments) {
		return Script.check(this, arguments);
	}
	
	/**
	 * Only the first line is read; an empty file or any read error gives false.
	 */
	public boolean isJCS() {
		try (BufferedReader buffer = new BufferedReader(new InputStreamReader(new FileInputStream(this)))) {
			String line = buffer.readLine();
			if(line == null) {
				return false;
			}
			else if(!line.startsWith("//JavaConsoleScript")) {
				return false;
			}
			else {
				return true;
			}
		}
		catch(Exception exception) {
			return false;
		}
	}
	
	public String getContent() {
		try (BufferedReader buffer = new BufferedReader(new InputStreamReader(new FileInputStream(this)))) {
			String temp = "";
			String line;
			while((line = buffer.readLine()) != null) {
				// Every line gets "\n" appended, so the result ends with a newline even when the
				// file did not, and CRLF endings become LF.
				temp += line + "\n";
			}
			return temp;
		}
		catch(Exception exception) {
			Console.printerr(exception);
			return null;
		}
		
	}

	public final String getSuffixe() {
		return suffixe;
	}
}
