package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;
import java.util.function.BinaryOperator;

/**
 * Merges the second {@link Multiset} into the first one and returns the first.
 */
public final class CollectionMerger implements BinaryOperator {
    public static final CollectionMerger INSTANCE = new CollectionMerger();

    @Override
    public final Object apply(Object first, Object second) {
        Collection multiset1 = (Multiset) first;
        Multiset multiset2 = (Multiset) second;
        multiset1.addAll(multiset2);
        return multiset1;
    }
}
