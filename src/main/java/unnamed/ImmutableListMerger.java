/*
 * Combines two ImmutableList.Builder objects by appending the right one's contents to the left
 * one, which is mutated and returned; this fits the combiner step of a collector.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Objects;
import java.util.function.BinaryOperator;

public final class ImmutableListMerger implements BinaryOperator {
    public static final ImmutableListMerger INSTANCE = new ImmutableListMerger();

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        ImmutableList.Builder left = (ImmutableList.Builder) obj;
        ImmutableList.Builder right = (ImmutableList.Builder) obj2;
        Objects.requireNonNull(left);
        Objects.requireNonNull(right);
        Object[] objArr = right.contents;
        int length = right.size;
        // Sizes 3 and 2 give 5 here, and the copy then writes the 2 right-hand elements starting
        // at index 3.
        left.oooO0Oo0(left.size + length);
        System.arraycopy(objArr, 0, left.contents, left.size, length);
        left.size += length;
        return left;
    }
}
