/*
 * Holds one console entry both as HTML fragments for display and as raw text for export. Each add
 * escapes the text, splits it at line breaks and wraps each piece in a font tag. The tag is either
 * a fixed rgb colour or a <default>/<error> placeholder; the placeholders are replaced with the
 * current palette colours every time the entry's text is read, so those entries follow palette
 * changes. getText and getDateText build the HTML shown in the list, and getRawText joins the
 * unescaped pieces.
 */
package tool.io;

import java.awt.Color;
import java.util.LinkedList;

import tool.Time;
import tool.application.palette.Palette;

class ConsoleEntrance {
  
  /**
   * text holds HTML pieces, each a coloured segment or a bare <br>; rawText holds each added
   * string unchanged.
   */
  private LinkedList<String> text, rawText;
  /**
   * Reset on every add, so it records the time of the latest addition, not of creation.
   */
  private Time date;
  private static final String SPACE = "&nbsp;";
  private static final String LINE_BREAK = "<br>";
  /**
   * An empty or null line adds nothing, so new ConsoleEntrance("", color) is an empty entry whose
   * getText returns "".
   */
  public ConsoleEntrance(String line, Color color) {
    text = new LinkedList<String>();
    rawText = new LinkedList<String>();
    date = new Time();
    addTranslateText(line, color);
  }
  public ConsoleEntrance(String line, int fd) {
    text = new LinkedList<String>();
    rawText = new LinkedList<String>();
    date = new Time();
    addTranslateText(line, fd);
  }
  public void add(String line, Color color) {
    date = new Time();
    addTranslateText(line, color);
  }
  public void add(String line, int fd) {
    date = new Time();
    addTranslateText(line, fd);
  }
  // Keeps the raw text and returns it escaped for HTML display
  private String translate(String text) {
    rawText.add(text);
    text = text.replaceAll("<", "&lt;");
    text = text.replaceAll(">", "&gt;");
    // Surrounding the <br> with newlines makes the later split("\n") give it as its own element:
    // "a\nb" becomes "a\n<br>\nb", which splits into "a", "<br>", "b".
    text = text.replaceAll("\n", '\n' + LINE_BREAK + '\n');
    // A tab becomes ten non-breaking spaces. Plain spaces also become &nbsp; so the HTML label
    // keeps them.
    text = text.replaceAll("\t", SPACE + SPACE + SPACE + SPACE + SPACE + SPACE + SPACE + SPACE + SPACE + SPACE);
    text = text.replaceAll(" ", SPACE);
    return text;
  }
  private void addTranslateText(String line, Color color) {
    if(line == null || line.isEmpty())
      return;
    line = translate(line);
    String[] array = line.split("\n");
    // Colour is fixed into the tag here, so later palette changes do not affect these pieces.
    String colorString = "<font color=\"rgb(" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + ")\">";
    for(int n = 0; n != array.length; n++){
      if(array[n].equals(LINE_BREAK))
        text.add(LINE_BREAK);
      else
        text.add(colorString + array[n] + "</font>");
    }
  }
  // Uses placeholder tags that are replaced by the palette colors when the text is read
  private void addTranslateText(String line, int fd) {
    if(line == null || line.isEmpty())
      return;
    line = translate(line);
    String[] array = line.split("\n");
    String colorString;
    // The placeholder stands where the opening font tag goes; getText swaps in a full tag, which
    // the "</font>" below then closes.
    if(fd == 1)
      colorString = "<default>";
    else
      colorString = "<error>";
    for(int n = 0; n != array.length; n++){
      if(array[n].equals(LINE_BREAK))
        text.add(LINE_BREAK);
      else
        text.add(colorString + array[n] + "</font>");
    }
  }
  /**
   * Palette colours are read on every call, so placeholder pieces always use the current standard
   * and error colours.
   */
  public String getText() {
    if(text.isEmpty())
      return "";
    String text = "<html>";
    for(String entrance : this.text)
      text += entrance;
    text += "</html>";
    Color standard = Palette.getColor("Console.standardOutput");
    Color error = Palette.getColor("Console.errorOutput");
    String colorStandard = "<font color=\"rgb(" + standard.getRed() + "," + standard.getGreen() + "," + standard.getBlue() + ")\">";
    String colorError = "<font color=\"rgb(" + error.getRed() + "," + error.getGreen() + "," + error.getBlue() + ")\">";
    text = text.replaceAll("<default>", colorStandard);
    text = text.replaceAll("<error>", colorError);
    return text;
  }
  public String getDateText() {
    if(text.isEmpty())
      return "";
    // Prefixes the time of the latest addition, in the standard colour, before the entry's pieces.
    String text = "<html><default>" + date.format("[hh:min:ss]") + "</font>";
    for(String entrance : this.text)
      text += entrance;
    text += "</html>";
    Color standard = Palette.getColor("Console.standardOutput");
    Color error = Palette.getColor("Console.errorOutput");
    String colorStandard = "<font color=\"rgb(" + standard.getRed() + "," + standard.getGreen() + "," + standard.getBlue() + ")\">";
    String colorError = "<font color=\"rgb(" + error.getRed() + "," + error.getGreen() + "," + error.getBlue() + ")\">";
    text = text.replaceAll("<default>", colorStandard);
    text = text.replaceAll("<error>", colorError);
    return text;
  }
  /**
   * Joined with no separator; any newlines in the added text are kept as they are.
   */
  public String getRawText() {
    if(rawText.isEmpty())
      return "";
    String text = "";
    for(String entrance : rawText)
      text += entrance;
    return text;
  }
}
