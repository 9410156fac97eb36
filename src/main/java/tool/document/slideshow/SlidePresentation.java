package tool.document.slideshow;

import java.awt.Dimension;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTextShape;

import tool.document.TDocument;
import tool.io.Console;

/**
 * Classe qui etend de TDocument et qui permet de gerer 
 * les documents PowerPoint
 */
public class SlidePresentation extends TDocument<XSLFSlide> {

	private XMLSlideShow slideshow;
	
	public SlidePresentation(String path, boolean forceCrush) {
		super(path, forceCrush);
		try {
			// An existing file is loaded and its slides become the page list; otherwise an empty
			// show is created.
			if (file.exists()) {
				try (FileInputStream stream = new FileInputStream(file)) {
					slideshow = new XMLSlideShow(stream);
				}
				List<XSLFSlide> list = slideshow.getSlides();
				this.addAll(list);
				// size must equal the page count, because addContent and moveSlideTo check bounds
				// against it.
				this.size = list.size();
				create = false;
			} else slideshow = new XMLSlideShow();
		} catch (Exception ex) {
			// Load errors are only logged, not thrown to the caller. slideshow then stays null: save
			// leaves the file as it is, addSlide gives false and getSize null.
			Console.printerr(ex);
		}
	}
	
	/**
	 * Permet de changer la taille de la page
	 * @param width largeur de la page
	 * @param height hauteur de la page
	 */
	public void setSize(int width, int height) {
		if (slideshow != null) slideshow.setPageSize(new Dimension(width, height));
	}
	
	/**
	 * Permet de changer la taille de la page
	 * @param dimension de la page
	 */
	public void setSize(Dimension dimension) {
		if (slideshow != null) slideshow.setPageSize(dimension);
	}
	
	/**
	 * Permet d'ajouter un texte à une position specifique dans le document
	 * @param content texte 
	 * @param position postion du texte
	 * @param replace si true, le texte existant est efface
	 * @param enter si true, le texte est ajoute dans un nouveau paragraphe
	 * @return true si le texte a ete ajoute sinon false
	 */
	public boolean addContent(String content, SlidePosition position, boolean replace, boolean enter) {
		// Turns the one-based slide into an index. LAST maps to size-1, so three slides give index
		// 2. With no slides the index is -1, which is rejected.
		int nbPage = position.getSlide() == SlidePosition.LAST ? size-1 : position.getSlide()-1;
		if(nbPage < 0 || nbPage >= size) return false;
		XSLFSlide slide = this.get(nbPage);
		XSLFTextShape[] shape = slide.getPlaceholders();
		int place = position.getPlaceholder();
		// The placeholder number is a zero-based index into this slide's placeholders.
		if(place >= shape.length) return false;
		XSLFTextShape text = slide.getPlaceholder(place);
		if (replace) text.clearText();
		// With enter, the text goes into a new paragraph after the existing ones; otherwise
		// setText replaces the shape's text.
		if (enter) text.addNewTextParagraph().addNewTextRun().setText(content);
		else text.setText(content);
		return true;
	}
	
	/**
	 * Permet d'ajouter une nouvelle page au document
	 * @param layout la mise en page
	 * @param idMaster id master
	 * @return true si la page a etait creer sinon false
	 */
	public boolean addSlide(SlideLayout layout, int idMaster) {
		if (slideshow == null) return false;
		List<XSLFSlideMaster> slideMaster = slideshow.getSlideMasters();
		// idMaster is a zero-based index into the slide masters.
		if (idMaster >= slideMaster.size()) return false;
		XSLFSlideMaster master = slideMaster.get(idMaster);
		XSLFSlideLayout slideLayout = master.getLayout(layout);
		// The slide is added to both the POI show and the page list, and size follows.
		addPage(slideshow.createSlide(slideLayout));
		size++;
		return true;
	}
	
	/**
	 * Permet d'ajouter une nouvelle page au document
	 * @param layout la mise en page
	 * @return true si la page a etait creer sinon false
	 */
	public boolean addSlide(SlideLayout layout) {
		return addSlide(layout, 0);
	}
	
	/**
	 * Permet d'ajouter une nouvelle page au document
	 * @param idMaster id master
	 * @return true si la page a etait creer sinon false
	 */
	public boolean addSlide(int idMaster) {
		return addSlide(SlideLayout.BLANK, idMaster);
	}
	
	/**
	 * Permet d'ajouter une nouvelle page au document
	 * @return true si la page a etait creer sinon false
	 */
	public boolean addSlide() {
		return addSlide(SlideLayout.BLANK, 0);
	}
	
	/**
	 * Permet de deplacer une page en particulier 
	 * @param move index de la page a deplacer
	 * @param to index de la pour laquelle il faut deplacer la page
	 * @return true si les arguments sont possible sinon false
	 */
	public boolean moveSlideTo(int move, int to) {
		// These indexes are zero-based, unlike the slide numbers in SlidePosition.
		if(move < 0 || to < 0 || move >= size || to >= size) return false;
		XSLFSlide slide = this.get(move);
		slideshow.setSlideOrder(slide, to);
		movePage(move, to);
		return true;
	}
	
	/**
	 * Permet de recuperer la taille d'une page
	 * @return la dimension de la page
	 */
	public Dimension getSize() {
		return slideshow == null ? null : slideshow.getPageSize();
	}
	
	@Override
	public void close() {
		try {
			slideshow.close();
		} catch (Exception ex) {
			Console.printerr(ex);
		}	
	}
	
	@Override
	public void save() {
		if (slideshow == null) return;
		// Writes the whole show to the document's file, replacing its previous contents.
		try (FileOutputStream stream = new FileOutputStream(file)) {
			slideshow.write(stream);
		} catch (Exception ex) {
			Console.printerr(ex);
		}
	}
	
	@Override
	public boolean add(XSLFSlide page) {
		return false;
	}
	
}
