package unnamed;

import com.google.common.collect.Multiset;

/** A collection that counts how often it holds each element: Guava's Multiset. */
public interface Collection2<E> extends Multiset<E> {

    /** An element with its count. */
    interface CountedElement<E> extends Multiset.Entry<E> {
    }
}
