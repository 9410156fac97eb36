package tool.io;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import tool.application.palette.Palette;

/**
 * Shows each console row as a label, with its time in front while the date display is on.
 */
class ConsoleRenderer extends JLabel implements ListCellRenderer<ConsoleEntrance> {

  private static final long serialVersionUID = 1L;

  public ConsoleRenderer() {
    setOpaque(true);
  }
  @Override
  public Component getListCellRendererComponent(JList<? extends ConsoleEntrance> list, ConsoleEntrance value, int index, boolean isSelected, boolean cellHasFocus) {
    setText(Console.getDateDisp() ? value.getDateText() : value.getText());
    setBackground(Palette.getColor("Console.background"));
    return this;
  }
}
