/*
 * Turns an iterator of map entries into an iterator of their keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator extends TransformingIterator {
  public KeyIterator(Iterator entryIterator) {
    super(entryIterator);
  }

  @Override
  public Object transform(Object entry) {
    return ((Map.Entry) entry).getKey();
  }
}
