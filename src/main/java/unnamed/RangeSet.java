package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Range;

import java.util.Set;

/**
 * A mutable set of ranges.
 */
@Beta
@GwtIncompatible
public interface RangeSet<C extends Comparable> {
  
  boolean encloses(Range<C> other);

  boolean enclosesAll(Iterable<Range<C>> other);

  /**
   * Returns {@code true} if there are no ranges in this range set.
   */
  boolean isEmpty();

  /**
   * Adds {@code range} to this range set.
   */
  void add(Range<C> range);

  /**
   * Removes {@code range} from this range set.
   */
  void remove(Range<C> range);


  /**
   * Adds all of the given ranges to this range set.
   */
  void addAll(Iterable<Range<C>> ranges);

  /**
   * Removes all of the given ranges from this range set.
   */
  void removeAll(Iterable<Range<C>> ranges);

  void removeAll(RangeSet<C> other);

  /**
   * Returns the ranges of this range set.
   */
  Set<Range<C>> asRanges();

  RangeSet<C> complement();
}
