/*
 * Named page of a TApplication, sized from the application's stored width and height and selected
 * through its name by TApplication.switchTo.
 */
package tool.application.component;

import tool.application.palette.Palette;

public abstract class TPage extends TPanel {

	private static final long serialVersionUID = 1L;

	// Attributs
	protected TApplication app;
	private String pageName;
	
	/**
	 * Returns the page name given to the constructor instead of the Swing component name, which is
	 * what switchTo compares against.
	 */
	@Override
	public String getName() {
		return pageName;
	}
	
	public TPage(TApplication app, String pageName) {
		this.pageName = pageName;
		this.app = app;
		setBackground(Palette.getColor("App.background"));
		// Requires app.width and app.height to be set already, as TApplication does before calling
		// createPage.
		setSize(app.width, app.height);
		setVisible(true);
	}
}
