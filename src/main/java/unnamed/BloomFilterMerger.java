/*
 * Combines two Guava BloomFilters by adding the second into the first and returning the first,
 * which is changed in place.
 */
package unnamed;

import com.google.common.hash.BloomFilter;

import java.util.function.BinaryOperator;

public final class BloomFilterMerger implements BinaryOperator {
    public static final BloomFilterMerger INSTANCE = new BloomFilterMerger();

    @Override
    public final Object apply(Object o1, Object o2) {
        BloomFilter b1 = (BloomFilter) o1;
        // Guava's putAll throws IllegalArgumentException when the two filters are not compatible.
        b1.putAll((BloomFilter) o2);
        return b1;
    }
}
