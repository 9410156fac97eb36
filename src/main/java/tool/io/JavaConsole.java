/*
 * Panel that puts the shared Console panel above a row of three controls: Clear, a date toggle
 * whose label shows a green O when dates are on and a red X when off, and a refresh control. The
 * given size is reduced by 50 in each direction. If the result is under 250 wide or 300 high, the
 * constructor returns early and leaves the panel empty, with no buttons.
 */
package tool.io;

import java.awt.Dimension;

import tool.application.component.TAction;
import tool.application.component.TButton;
import tool.application.component.TPanel;
import tool.application.component.TRefresh;
import tool.application.palette.Palette;

public final class JavaConsole extends TPanel {
  
  private static final long serialVersionUID = 1L;
  
  private TButton clear;

  private TRefresh refresh = new TRefresh(new Refresh());

  private TButton date;
  
  public JavaConsole(int width, int height) {
    width -= 50;
    height -= 50;
    if(width < 250 || height < 300)
      return;
    // The console gets nine tenths of the height, and the buttons share the row below it, one
    // third of the width each. For example, an 800x600 request becomes 750x550: the console is
    // 750x495, and the buttons are 250 wide, 36 high, at y 495.
    Console.setSize(width, 9*height/10);
    setPreferredSize(new Dimension(width+50, height+50));
    setBackground(Palette.getColor("App.background"));
    setVisible(true);
    clear = new TButton("Clear");
    clear.setVisible(true);
    clear.setPreferredSize(new Dimension(width/3-5, height/15));
    clear.setBounds(0, 9*height/10, width/3, height/15);
    clear.addAction(new Clear());
    String buttonName = "<html>Add date<font color=\"rgb(";
    if(Console.getDateDisp()) 
      buttonName += "0, 255, 0)\">O</font></html>";
    else 
      buttonName += "255, 0, 0)\">X</font></html>";
    date = new TButton(buttonName);
    date.addAction(new Date());
    date.setVisible(true);
    date.setPreferredSize(new Dimension(width/3-5, height/15));
    date.setBounds(width/3, 9*height/10, width/3, height/15);
    refresh.setVisible(true);
    refresh.setPreferredSize(new Dimension(width/3-5, height/15));
    refresh.setBounds(2*width/3, 9*height/10, width/3, height/15);
    add(Console.getConsole());
    add(clear);
    add(date);
    add(refresh);
  }
  
  @Override
  public void refresh() {
    String buttonName = "<html>Add date<font color=\"rgb(";
    if(Console.getDateDisp()) 
      buttonName += "0, 255, 0)\">O</font></html>";
    else 
      buttonName += "255, 0, 0)\">X</font></html>";
    // date is still null when the constructor returned early.
    if(date != null) 
      date.setText(buttonName);
    super.refresh();
    // Rebuilds the shared list view so palette and date changes show.
    Console.refresh();
  }
  
  private class Refresh implements TAction {
    public Refresh(){}
    @Override
    public void act() {
      JavaConsole.this.refresh();
    }
  }
  
  private class Clear implements TAction {
    public Clear(){}
    @Override
    public void act() {
      Console.clear();
    }
  }

  /**
   * Flips the shared date setting and rebuilds this panel's toggle label to match it.
   */
  private class Date implements TAction {
    public Date(){}
    @Override
    public void act() {
      Console.changeDateDisp();
      String buttonName = "<html>Add date<font color=\"rgb(";
      if(Console.getDateDisp())
        buttonName += "0, 255, 0)\">O</font></html>";
      else
        buttonName += "255, 0, 0)\">X</font></html>";
      JavaConsole.this.date.setText(buttonName);
    }
  }
}
