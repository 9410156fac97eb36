/*
 * Page named NAME that fills itself with one JavaConsole sized to the page's width and height at
 * construction time.
 */
package tool.io;

import tool.application.component.TApplication;
import tool.application.component.TPage;

public class ConsolePage extends TPage {

  private static final long serialVersionUID = 1L;
  
  public final static String NAME = "Command Console Page";

  public ConsolePage(TApplication app){
    super(app, NAME);
    JavaConsole console = new JavaConsole(getWidth(), getHeight());
    console.setBounds(0, 0, getWidth(), getHeight());
    add(console);
  }

}
