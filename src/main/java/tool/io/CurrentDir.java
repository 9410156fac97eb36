/*
 * Keeps a current and a previous directory path, starting from the process working directory, and
 * rewrites commands so that "./" paths point into the current one.
 */
package tool.io;

import java.io.File;

public final class CurrentDir {

  // Last path and current path
  private static String lastPath, currentPath;
  private static boolean init = false;
  private CurrentDir(){
    init();
  }
  private static void init(){
    lastPath = currentPath = new File("").getAbsolutePath();
    init = true;
  }
  public static void setPath(String newPath){
    if(!init)
      init();
    lastPath = currentPath;
    // A path starting with "/" replaces the current one; any other path is appended with one slash
    // between them, so "/home" plus "docs" gives "/home/docs". Nothing like ".." is resolved.
    currentPath = newPath.indexOf("/") != 0 ? (currentPath.endsWith("/") || currentPath.equals("/") ? (currentPath += newPath) : (currentPath += "/" + newPath)) : (currentPath = newPath);
    init = true;
  }
  public static String getPath(){
    if(!init)
      init();
    // The result always ends with "/".
    return (currentPath.endsWith("/") || currentPath.equals("/")) ? (currentPath) : (currentPath + "/");
  }
  public static String getLastPath(){
    if(!init)
      init();
    return (lastPath.endsWith("/") || lastPath.equals("/")) ? (lastPath) : (lastPath + "/");
  }
  // Replaces relative "./" paths in the command with the current path
  public static String convertCommand(String command){
    if(!init)
      init();
    command = command.trim();
    if(command.startsWith("./"))
      command = (currentPath.endsWith("/") || currentPath.equals("/")) ? (currentPath + command.substring(2)) : (currentPath + "/" + command.substring(2));
    // A leading "./" and each " ./" later in the command are replaced by the current path. With
    // current "/home", "./run ./in" becomes "/home/run /home/in".
    return (currentPath.endsWith("/") || currentPath.equals("/")) ? (command.replace(" ./", " " + currentPath)) : (command.replace(" ./", " " + currentPath + "/"));
  }
}
