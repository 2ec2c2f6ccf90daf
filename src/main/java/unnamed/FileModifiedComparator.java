/*
 * Orders File objects by last-modified time; the cache passed to the constructor is not kept.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

// compares files by lastModified in ascending order
public final class FileModifiedComparator implements Comparator {
  public FileModifiedComparator(FileCache owner) {
  }

  @Override
  public int compare(Object obj1, Object obj2) {
    File f1 = (File) obj1;
    File f2 = (File) obj2;
    long lm1 = f1.lastModified();
    long lm2 = f2.lastModified();
    // Comparing directly, rather than subtracting two longs and narrowing to int, avoids overflow;
    // equal times return 0.
    return lm1 < lm2 ? -1 : lm1 == lm2 ? 0 : 1;
  }
}
