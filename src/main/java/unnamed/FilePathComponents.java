/*
 * A path's root plus the File segments that follow it, held as given.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class FilePathComponents {
  public final File root;
  public final List<File> segments;

  public FilePathComponents(File root, List<File> segments) {
    this.root = root;
    this.segments = segments;
  }
}
