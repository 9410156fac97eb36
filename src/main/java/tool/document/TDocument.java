package tool.document;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import tool.TFile;
import tool.io.Console;

/**
 * Classe abstraite qui represente un document compose d'une liste
 * de pages et associe a un fichier TFile
 */
public abstract class TDocument<T> implements Closeable, Iterable<T> {
	
	/**
	 * Fichier du document actuelement charger
	 */
	protected TFile file;
	
	/**
	 * Nom du fichier
	 */
	protected String name;
	
	/**
	 * Nombre de pages du document
	 */
	protected int size;
	
	/**
	 * True si le document est nouveau
	 */
	protected boolean create;
	
	/**
	 * Suffixe du document
	 */
	protected String suffixe;
	
	/**
	 * Liste de page
	 */
	private LinkedList<T> pages = new LinkedList<>();
	
	/**
	 * Permet d'initialiser un document
	 * @param path du fichier du document
	 * @param forceCrush si true, le fichier existant est supprime
	 */
	public TDocument(String path, boolean forceCrush) {
		file = new TFile(path);
		name = file.getName();
		// The suffix is the part after the last dot, so "deck.pptx" gives "pptx". With no dot,
		// lastIndexOf returns -1 and the whole name is kept.
		suffixe = name.substring(name.lastIndexOf(".")+1);
		// Deleting first means a subclass finds no file and starts an empty document.
		if (forceCrush) file.delete();
		// Assumed new until a subclass loads an existing file and clears this flag.
		create = true;
		size = 0;
	}
	
	@Override
	public String toString() {
		String out = "No";
		if (create) out = "Yes";
		return "Document [Path ="+name+", Size ="+size+", Create ="+out+"]";
	}
	
	/**
	 * Permet de savoir si le document est nouveau
	 * @return true si le document n'existait pas sinon false
	 */
	public final boolean isNew() {
		return create;
	}
	
	/**
	 * Permet de recuperer le nombre de page du document
	 * @return la taille du document
	 */
	public final int size() {
		return size;
	}
	
	/**
	 * Permet de recuperer le nom du document
	 * @return le nom du document
	 */
	public final String getName() {
		return name;
	}
	
	/**
	 * Permet de recuperer le chemin du document
	 * @return le chemin du document
	 */
	public final String getPath() {
		return file.getPath();
	}
	
	/**
	 * Permet de recuperer le fichier du document
	 * @return le fichier du document
	 */
	public final TFile getFile() {
		return file;
	}
	
	/**
	 * Permet de recuperer le chemin absoule du document
	 * @return le chemin absoule du document
	 */
	public final String getAbsolutePath() {
		return file.getAbsolutePath();
	}
	
	/**
	 * Permet de supprimer le document
	 */
	public final void delete() {
		try {
			// Closed before the file is deleted. A failure in either step is only logged, never
			// thrown.
			close();
			file.delete();
		} catch (Exception ex) {
			Console.printerr(ex);
		}	
	}
	
	/**
	 * Permet de savoir si le document est vide ou non
	 * @return true si le document est vide sinon false
	 */
	public final boolean isEmpty() {
		return pages.isEmpty();
	}
	
	/**
	 * Permet de parcourir le document
	 * @return un iterator de la liste de page
	 */
	@Override
	public Iterator<T> iterator() {
		return pages.iterator();
	}
	
	/**
	 * Permet d'ajouter une page a la liste de pages
	 * @param p la page a ajouter
	 * @return true si la page a ete ajoutee
	 */
	protected final boolean addPage(T p) {
		// Does not touch size; subclasses keep size in step with the page list themselves.
		return pages.add(p);
	}
	
	/**
	 * Permet de deplacer une page de l'index from a l'index to dans la liste de pages
	 * Like addPage, this leaves size alone.
	 */
	protected final void movePage(int from, int to) {
		pages.add(to, pages.remove(from));
	}
	
	/**
	 * Like addPage, this leaves size for the subclass to update.
	 */
	protected final boolean addAll(Collection<? extends T> p) {
		return pages.addAll(p);
	}
	
	/**
	 * Permet de recuperer un page precis dans la liste de page
	 * @param index l'index de la page a recuperer
	 * @return la page
	 */
	public final T get(int index) {
		// The index is zero-based; outside 0 to size-1 the list throws IndexOutOfBoundsException.
		return pages.get(index);
	}
	
	/**
	 * Permet de recuperer la derniere page du document
	 * @return la derniere page
	 */
	protected final T getLast() {
		// Throws NoSuchElementException when there are no pages.
		return pages.getLast();
	}
	
	
	/**
	 * Permet d'ajouter un page au document
	 * @param page a ajouter
	 */
	public abstract boolean add(T page);

	
	/**
	 * Permet de fermer le document et de liberer l'espace memoire qu'il occupait
	 */
	@Override
	public abstract void close();
	
	/**
	 * Permer de sauvegarder les modification du document
	 */
	public abstract void save();
	
	
}
