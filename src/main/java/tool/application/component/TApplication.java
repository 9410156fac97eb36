/*
 * Frame holding named pages, of which one at a time is shown as the content pane. Subclasses fill
 * in initVar, createPage and createMenuBar, which the constructor calls in that order after sizing
 * and showing the frame; pages registered through add can then be selected by name with switchTo.
 */
package tool.application.component;

import java.util.LinkedList;

public abstract class TApplication extends TFrame {

	private static final long serialVersionUID = 1L;

	// Attributs
	private LinkedList<TPage> pages;
	int width;
	int height;

	
	/**
	 * createPage must have registered a page named pageName, or switchTo finds nothing and no page
	 * is shown.
	 */
	public TApplication(String name, String pageName, int newWidth, int newHeight) {
		super(name);
		this.pages = new LinkedList<TPage>();
		initApplication(name, newWidth, newHeight);
		switchTo(pageName);
	}
	
	public TApplication(String name, int newWidth, int newHeight) {
		super(name);
		this.pages = new LinkedList<TPage>();
		initApplication(name, newWidth, newHeight);
	}
	
	private void initApplication(String name, int newWidth, int newHeight) {
		setSize(newWidth, newHeight);
		setVisible(true);
		// width and height are stored before createPage runs because TPage reads them to size
		// itself.
		this.width = newWidth;
		this.height = newHeight;
		initVar();
		createPage();
		createMenuBar();
	}
	
	public void refresh() {
		super.refresh();
		// Appelé par le constructeur de TFrame avant l'initialisation des pages
		if(pages == null) {
			return;
		}
		for(TPage page : pages) {
			page.refresh();
		}
	}
	
	protected abstract void initVar();
	
	protected abstract void createPage();
	protected abstract void createMenuBar();
 	
	protected void add(TPage page) {
		pages.add(page);
	}
	
	public LinkedList<TPage> getPages() {
		return pages;
	}
	
	/**
	 * Shows the first page whose name matches; an unknown name changes nothing, and a null name
	 * throws NullPointerException.
	 */
	public void switchTo(String pageName) {
		for(TPage page : pages) {
			if(pageName.equals(page.getName())) {
				page.refresh();
				setContentPane(page);
				revalidate();
				break;
			}
		}
	}
}
