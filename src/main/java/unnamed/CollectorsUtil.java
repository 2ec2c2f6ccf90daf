/*
 * Holds three ready-made collectors that gather stream elements into Guava builders for an
 * immutable list, set and range set. Partial builders are merged for parallel streams, and the
 * result is built at the end.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.util.stream.Collector;

/**
 * {@link Collector} implementations for immutable collections.
 */
@GwtCompatible
public final class CollectorsUtil {

  /**
   * Partial list builders are merged through ImmutableListMerger rather than a builder method
   * reference.
   */
  public static final Collector<Object, ?, ImmutableList<Object>> TO_IMMUTABLE_LIST =
      Collector.of(
          ImmutableList::builder,
          ImmutableList.Builder::add,
          ImmutableListMerger.INSTANCE,
          ImmutableList.Builder::build);

  /**
   * combine appends the second builder's elements, and the set builder drops duplicates that
   * appear across parallel parts.
   */
  public static final Collector<Object, ?, ImmutableSet<Object>> TO_IMMUTABLE_SET =
      Collector.of(
          ImmutableSet::builder,
          ImmutableSet.Builder::add,
          ImmutableSet.Builder::combine,
          ImmutableSet.Builder::build);

  /**
   * Available only off GWT; accumulating and merging ranges are delegated to RangeSetAccumulator
   * and RangeSetCombiner.
   */
  @GwtIncompatible
  public static final Collector<Range<Comparable>, ?, ImmutableRangeSet<Comparable>> TO_IMMUTABLE_RANGE_SET =
      Collector.of(
          ImmutableRangeSet::builder,
          RangeSetAccumulator.INSTANCE,
          RangeSetCombiner.INSTANCE,
          ImmutableRangeSet.Builder::build);
}
