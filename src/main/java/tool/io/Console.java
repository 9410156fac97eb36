/*
 * Static, lazily initialised console that echoes printed values to System.out or System.err and
 * also shows them in a Swing panel. Each print turns the value into text, counts its line breaks,
 * appends it to the last entry of the display list and of the standard or error list, then
 * rebuilds the list view. The println variants then start a new empty entry so later output lands
 * in a fresh entry. Refresh trims the display list to the line limit, while the two per-stream
 * lists keep everything for export. Every public method first runs init if it has not run yet.
 */
package tool.io;

import java.awt.Color;
import java.awt.Dimension;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.LinkedList;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import tool.application.component.TPanel;
import tool.application.palette.Palette;

public final class Console {
  
  /**
   * Panel handed out by getConsole; refresh empties it and puts a fresh scroll pane in it each
   * time, so the panel object itself stays the same.
   */
  private static TPanel console;
  /**
   * Replaced by a new JList on every refresh.
   */
  private static JList<ConsoleEntrance> entrance;
  /**
   * Entries currently on screen, oldest first; the only list that refresh and clear shorten.
   */
  private static LinkedList<ConsoleEntrance> entrances;
  /**
   * Never trimmed or cleared, so exports contain all standard output since start.
   */
  private static LinkedList<ConsoleEntrance> standardOutput;
  private static LinkedList<ConsoleEntrance> errorOutput;
  /**
   * line counts line breaks written so far, not entries; limit caps it.
   */
  private static int limit, consoleHeight, consoleWidth, line;
  private static boolean init = false, addDate = false;
  /**
   * All state is static; the class is used only through its static methods.
   */
  private Console () {
    init();
  }
  /**
   * Defaults are a 100-line limit and a 750x500 panel. The null layout means the scroll pane is
   * placed only by the setBounds call in refresh. The flag is set before calling refresh, because
   * refresh would otherwise run init again.
   */
  private static void init() {
    limit = 100;
    console = new TPanel();
    entrance = new JList<ConsoleEntrance>();
    entrances = new LinkedList<ConsoleEntrance>();
    standardOutput = new LinkedList<ConsoleEntrance>();
    errorOutput = new LinkedList<ConsoleEntrance>();
    consoleWidth = 750;
    consoleHeight = 500;
    console.setPreferredSize(new Dimension(consoleWidth, consoleHeight));
    console.setMaximumSize(new Dimension(consoleWidth, consoleHeight));
    console.setLayout(null);
    console.setBackground(Palette.getColor("Console.background"));
    console.setVisible(true);
    entrance.setCellRenderer(new ConsoleRenderer());
    line = 0;
    init = true;
    refresh();
  }
  public static void refreshColor() {
    if(!init)
      init();
    console.setBackground(Palette.getColor("Console.background"));
    refresh();
  }
  public static void changeDateDisp(boolean newAddDate) {
    if(!init)
      init();
    addDate = newAddDate;
    refresh();
  }
  public static void changeDateDisp() {
    if(!init)
      init();
    addDate = !addDate;
    refresh();
  }
  public static boolean getDateDisp() {
    if(!init)
      init();
    return addDate;
  }
  public static void setSize(int width, int height) {
    if(!init)
      init();
    consoleWidth = width;
    consoleHeight = height;
    console.setPreferredSize(new Dimension(consoleWidth, consoleHeight));
    console.setMaximumSize(new Dimension(consoleWidth, consoleHeight));
    refresh();
  }
  /**
   * Only the display list is emptied; standardOutput and errorOutput keep their entries, so
   * exports still include cleared text.
   */
  public static void clear() {
    if(!init)
      init();
    entrances.removeAll(entrances);
    line = 0;
    refresh();
  }
  public static TPanel getConsole() {
    if(!init)
      init();
    return console;
  }
  /**
   * The new limit takes effect at once, because refresh drops the oldest entries if the line count
   * already exceeds it.
   */
  public static void setLimit(int newLimit) {
    if(!init)
      init();
    limit = newLimit;
    refresh();
  }
  public static void refresh() {
    if(!init)
      init();
    // Drop the oldest entries once the line count exceeds the limit
    if(line > limit){
      // One entry is dropped per excess line break, until none is left. Only entrances is trimmed;
      // standardOutput and errorOutput keep every entry for export.
      while(line > limit && !entrances.isEmpty()){
        entrances.removeFirst();
        line--;
      }
      // With no entry left, no line break is shown any more.
      if(entrances.isEmpty())
        line = 0;
    }
    // Copies the entries into an array for the JList constructor, so the view shows a snapshot
    // taken at this point.
    ConsoleEntrance[] array = new ConsoleEntrance[entrances.size()];
    for(int n=0; n<entrances.size(); n++){
      array[n] = entrances.get(n);
    }
    // A new list gets the renderer and background again, so palette changes show after
    // refreshColor.
    entrance = new JList<ConsoleEntrance>(array);
    entrance.setCellRenderer(new ConsoleRenderer());
    entrance.setBackground(Palette.getColor("Console.background"));
    JScrollPane scroll = new JScrollPane(entrance, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scroll.setBounds(0, 0, consoleWidth, consoleHeight);
    // Puts the vertical bar at its maximum so the view starts at the newest entries.
    scroll.getVerticalScrollBar().setValue(scroll.getVerticalScrollBar().getMaximum());
    // Clearing first keeps exactly one scroll pane in the panel.
    console.removeAll();
    console.add(scroll);
    console.revalidate();
  }
  /**
   * Appends to the last entry instead of creating one, so consecutive print calls merge; for
   * example print("a") then print("b") on an empty list give one entry holding "ab".
   */
  private static void addToList(LinkedList<ConsoleEntrance> list, String text, Color color) {
    if(list.size() != 0)
      list.get(list.size()-1).add(text, color);
    else
      list.add(new ConsoleEntrance(text, color));
  }
  /**
   * Same as the colour variant, but the entry gets the placeholder colour for stream fd, resolved
   * when the entry's text is read.
   */
  private static void addToList(LinkedList<ConsoleEntrance> list, String text, int fd) {
    if(list.size() != 0)
      list.get(list.size()-1).add(text, fd);
    else
      list.add(new ConsoleEntrance(text, fd));
  }
  /**
   * A null value is shown as "null". Lines are counted before the entry is added, so the refresh
   * at the end trims with the new count. Only fd 1 or 2 is recorded for export; any other value
   * reaches only the display list.
   */
  private static void add(Object line, int fd) {
    String text;
    if(line == null)
      text = "null";
    else
      text = line.toString();
    countLines(text);
    addToList(entrances, text, fd);
    if(fd == 1)
      addToList(standardOutput, text, fd);
    else if(fd == 2)
      addToList(errorOutput, text, fd);
    refresh();
  }
  private static void add(Object line, Color color, int fd) {
    String text;
    if(line == null)
      text = "null";
    else
      text = line.toString();
    countLines(text);
    addToList(entrances, text, color);
    if(fd == 1)
      addToList(standardOutput, text, color);
    else if(fd == 2)
      addToList(errorOutput, text, color);
    refresh();
  }
  // Counts the line breaks of the text into the line counter
  private static void countLines(String text) {
    // Each '\n' adds one to the counter; for example "a\nb\n" adds 2.
    char[] search = new char[text.length()];
    text.getChars(0, text.length(), search, 0);
    for(int n=0; n!=text.length(); n++)
      if(search[n] == '\n')
        line++;
  }
  /**
   * Goes to standard output and, with fd 1, into the standardOutput list, in the given colour.
   */
  public static void print(Object line, Color color) {
    if(!init)
      init();
    System.out.print(line);
    add(line, color, 1);
  }
  public static void print(Object line) {
    if(!init)
      init();
    System.out.print(line);
    add(line, 1);
  }
  /**
   * The empty entry added after the text makes the next print start a new entry, and line++ counts
   * the break that println wrote. The refresh inside add has already run, so that extra line is
   * only trimmed on the next refresh.
   */
  public static void println(Object obj, Color color) {
    if(!init)
      init();
    System.out.println(obj);
    add(obj, color, 1);
    entrances.add(new ConsoleEntrance("", color));
    standardOutput.add(new ConsoleEntrance("", color));
    line++;
  }
  public static void println(Object obj) {
    if(!init)
      init();
    System.out.println(obj);
    add(obj, 1);
    entrances.add(new ConsoleEntrance("", Palette.getColor("Console.standardOutput")));
    standardOutput.add(new ConsoleEntrance("", Palette.getColor("Console.standardOutput")));
    line++;
  }
  /**
   * Error counterpart of println: the text and the empty entry after it go to the display list and
   * errorOutput only.
   */
  public static void printlnerr(Object obj) {
    if(!init)
      init();
    System.err.println(obj);
    add(obj, 2);
    entrances.add(new ConsoleEntrance("", Palette.getColor("Console.errorOutput")));
    errorOutput.add(new ConsoleEntrance("", Palette.getColor("Console.errorOutput")));
    line++;
  }
  public static void printerr(Object line) {
    if(!init)
      init();
    System.err.print(line);
    add(line, 2);
  }
  /**
   * Writes the message, then a header built from the last stack frame. For example, a frame
   * "pkg.Main.main(Main.java:5)" is cut before "(" and after the last ".", which gives "main", so
   * the header reads Exception in thread "main":class java.io.IOException. Each frame then follows
   * as its own tab-indented line.
   */
  public static void printerr(Exception error) {
    if(!init)
      init();
    printlnerr("Error: " + error.getMessage());
    StackTraceElement[] trace = error.getStackTrace();
    String thread = "Exception in thread \"";
    String lastTrace = trace[trace.length-1].toString();
    lastTrace = lastTrace.substring(0, lastTrace.indexOf("("));
    lastTrace = lastTrace.substring(lastTrace.lastIndexOf(".")+1, lastTrace.length());
    thread += lastTrace;
    thread += "\":" + error.getClass().toString();
    printlnerr(thread);
    for(StackTraceElement stack : trace)
      printlnerr("\tat " + stack.toString());
  }
  /**
   * Writes one line per entry using its raw, unescaped text, creating or overwriting the file at
   * url. Any exception is reported through printerr, which also adds it to errorOutput, and the
   * method then returns false.
   */
  private static boolean export(String url, LinkedList<ConsoleEntrance> list) {
    try {
      PrintWriter writer = new PrintWriter(new FileOutputStream(url));
      for(ConsoleEntrance entrance : list)
        writer.println(entrance.getRawText());
      writer.close();
      return true;
    }catch(Exception e){
      printerr(e);
      return false;
    }
  }
  /**
   * Writes every standard output entry, including those already trimmed or cleared from the
   * display.
   */
  public static boolean exportStandardOutput(String url) {
    return export(url, standardOutput);
  }
  public static boolean exportErrorOutput(String url){
    return export(url, errorOutput);
  }
}
