package unnamed;

import com.google.common.collect.ImmutableRangeSet;

import java.util.function.BinaryOperator;

/**
 * A {@link BinaryOperator} that merges the contents of one {@link
 * ImmutableRangeSet.Builder} object into another.
 */
@SuppressWarnings("rawtypes")
public final class RangeSetMerger implements BinaryOperator {

    public static final RangeSetMerger INSTANCE = new RangeSetMerger();

    /**
     * Adds the ranges of the second builder to the first one and returns the first one.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object left, Object right) {
        ImmutableRangeSet.Builder accum = (ImmutableRangeSet.Builder) left;
        ImmutableRangeSet.Builder tgt = (ImmutableRangeSet.Builder) right;
        accum.OooOo0o(tgt.OooOo0o_3);
        return accum;
    }
}
