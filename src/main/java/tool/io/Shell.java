package tool.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Runs system commands and moves files from the console's current folder.
 */
public final class Shell {

  private Shell() {
  }
  // Prints each line of the stream, to the standard or the error output
  private static void print(InputStream stream, boolean error) throws Exception {
    BufferedReader buffer = new BufferedReader(new InputStreamReader(stream));
    String line;
    while((line = buffer.readLine()) != null) {
      if(error)
        Console.printlnerr(line);
      else
        Console.println(line);
    }
    buffer.close();
  }
  /**
   * Runs the line through "sh -c" in the current folder and waits for its end. The standard output
   * is read before the error output.
   */
  public static void execute(String command) {
    try {
      Process process = new ProcessBuilder("sh", "-c", command).directory(new File(CurrentDir.getPath())).start();
      print(process.getInputStream(), false);
      print(process.getErrorStream(), true);
      process.waitFor();
    }catch(Exception e){
      Console.printerr(e);
    }
  }
  // A path not starting with "/" is resolved against the current directory
  private static Path resolve(String path) {
    return Paths.get(path.indexOf("/") != 0 ? CurrentDir.getPath() + path : path);
  }
  public static void move(String oldPath, String newPath, boolean copy) {
    try {
      if(copy)
        Files.copy(resolve(oldPath), resolve(newPath));
      else
        Files.move(resolve(oldPath), resolve(newPath));
    }catch(Exception e){
      Console.printerr(e);
    }
  }
}
