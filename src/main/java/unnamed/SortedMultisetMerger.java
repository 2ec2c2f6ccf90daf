/*
 * BinaryOperator that merges two Multisets by adding every element of the second into the first.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.Collection;
import java.util.function.BinaryOperator;

public final class SortedMultisetMerger implements BinaryOperator {
	public static final SortedMultisetMerger INSTANCE;

	@Override
	public final Object apply(Object first, Object second) {
		Collection collection = (Multiset) first;
		Multiset other = (Multiset) second;
		// The first argument is mutated and returned, so it must be modifiable.
		collection.addAll(other);
		return collection;
	}

	static {
		SortedMultisetMerger merger = new SortedMultisetMerger();
		INSTANCE = merger;
	}
}
