package tool.io;

import java.io.File;

public final class CurrentDir {

  // Last path and current path
  private static String JCNLP, JCNP;
  private static boolean init = false;
  private CurrentDir(){
    init();
  }
  private static void init(){
    // Starts at the JVM working directory, which is the absolute path of "".
    JCNLP = JCNP = new File("").getAbsolutePath();
    init = true;
  }
  public static void setPath(String newJCNP){
    if(!init)
      init();
    JCNLP = JCNP;
    // A path starting with "/" replaces the current one. Anything else is appended with one
    // separator, e.g. "/home" plus "src" gives "/home/src". ".." segments are kept as typed.
    JCNP = newJCNP.indexOf("/") != 0 ? (JCNP.endsWith("/") || JCNP.equals("/") ? (JCNP += newJCNP) : (JCNP += "/" + newJCNP)) : (JCNP = newJCNP);
    init = true;
  }
  public static String getPath(){
    if(!init)
      init();
    return (JCNP.endsWith("/") || JCNP.equals("/")) ? (JCNP) : (JCNP + "/");
  }
  public static String getLastPath(){
    if(!init)
      init();
    return (JCNLP.endsWith("/") || JCNLP.equals("/")) ? (JCNLP) : (JCNLP + "/");
  }
  // Replaces relative "./" paths in the command with the current path
  public static String convertCommand(String command){
    if(!init)
      init();
    command = command.trim();
    if(command.startsWith("./"))
      command = (JCNP.endsWith("/") || JCNP.equals("/")) ? (JCNP + command.substring(2)) : (JCNP + "/" + command.substring(2));
    // Only " ./" after a space is rewritten. For example, "cp ./a ./b" in "/cur" becomes "cp
    // /cur/a /cur/b".
    return (JCNP.endsWith("/") || JCNP.equals("/")) ? (command.replace(" ./", " " + JCNP)) : (command.replace(" ./", " " + JCNP + "/"));
  }
}
