/*
 * Orders keys by comparing, with valueComparator, the values valueMap holds for them. Two keys
 * with equal values compare as 0.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Map;

public final class MapValueOrdering extends Ordering {
  public final Comparator valueComparator;
  public final Map valueMap;

  public MapValueOrdering(Comparator valueComparator, Map valueMap) {
    this.valueComparator = valueComparator;
    this.valueMap = valueMap;
  }

  @Override
  public int compare(Object left, Object right) {
    return valueComparator.compare(valueMap.get(left), valueMap.get(right));
  }
}
