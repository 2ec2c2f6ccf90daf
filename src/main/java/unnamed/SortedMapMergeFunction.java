package unnamed;

import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BinaryOperator;

/**
 * Merges the second sorted-map builder into the first one and returns the first.
 */
public final class SortedMapMergeFunction implements BinaryOperator {
  public static final SortedMapMergeFunction INSTANCE = new SortedMapMergeFunction();

  @Override
  public final Object apply(Object first, Object second) {
    ImmutableSortedMap.o00ooOoo builder = (ImmutableSortedMap.o00ooOoo) first;
    builder.ooOooo0o((ImmutableSortedMap.o00ooOoo) second);
    return builder;
  }
}
