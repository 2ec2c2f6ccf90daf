/*
 * Bulk helpers that apply add, remove or encloses to a RangeSet once per range, in the iterable's
 * order.
 */
package unnamed;

import com.google.common.collect.Range;

public final class RangeSetUtil {

    public static <C extends Comparable> void addAll(RangeSet<C> rangeSet,
                                                     Iterable<Range<C>> other) {
        // Ranges are added one at a time, so a failure partway leaves the earlier ranges already
        // added.
        for (Range<C> range : other) {
            rangeSet.add(range);
        }
    }

    public static <C extends Comparable<?>> void removeAll(RangeSet<C> rangeSet,
                                                           Iterable<Range<C>> other) {
        for (Range<C> range : other) {
            rangeSet.remove(range);
        }
    }

    public static <C extends Comparable> boolean enclosesAll(RangeSet<C> rangeSet,
                                                             Iterable<Range<C>> other) {
        // Stops at the first range that is not enclosed; an empty iterable returns true.
        for (Range<C> range : other) {
            if (!rangeSet.encloses(range)) {
                return false;
            }
        }
        return true;
    }
}
