/*
 * Presents the distinct elements of a SortedMultiset as a java.util.SortedSet, ignoring their
 * counts. Ordering comes from the multiset's comparator, and first and last read its end entries.
 * Iteration adapts its entry-set iterator, and each range view is the element set of a matching
 * sub-multiset.
 */
package unnamed;

import com.google.common.collect.BoundType;
import com.google.j2objc.annotations.Weak;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

public class MultisetSortedSet<E> extends CollectionView<E> implements SortedSet<E> {
    @Weak
    public final SortedMultiset<E> multiset;

    public MultisetSortedSet(SortedMultiset<E> multiset) {
        this.multiset = multiset;
    }

    @Override // java.util.SortedSet
    public Comparator<? super E> comparator() {
        return multiset.comparator();
    }

    @Override // java.util.SortedSet
    public E first() {
        Multiset.Entry<E> firstEntry = multiset.firstEntry();
        // An empty multiset has no first entry, so NoSuchElementException is thrown, as the
        // SortedSet contract requires; last does the same.
        if (firstEntry != null) {
            return (E) firstEntry.getElement();
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.SortedSet
    public SortedSet<E> headSet(E toElement) {
        // Bounds follow SortedSet: headSet excludes toElement, subSet includes fromElement and
        // excludes toElement, and tailSet includes fromElement. For elements 1,1,2,3, subSet(1,3)
        // is {1,2} and headSet(2) is {1}.
        return multiset.headMultiset(toElement, BoundType.OPEN).elementSet();
    }

    @Override
    public Iterator<E> iterator() {
        // Iteration runs over the multiset's entry set through ElementIterator, not over
        // individual occurrences.
        return new ElementIterator(multiset.entrySet().iterator());
    }

    @Override // java.util.SortedSet
    public E last() {
        Multiset.Entry<E> lastEntry = multiset.lastEntry();
        if (lastEntry != null) {
            return (E) lastEntry.getElement();
        }
        throw new NoSuchElementException();
    }

    @Override
    public Multiset<E> delegate() {
        return multiset;
    }

    @Override // java.util.SortedSet
    public SortedSet<E> subSet(E fromElement, E toElement) {
        return multiset.subMultiset(fromElement, BoundType.CLOSED, toElement, BoundType.OPEN).elementSet();
    }

    @Override // java.util.SortedSet
    public SortedSet<E> tailSet(E fromElement) {
        return multiset.tailMultiset(fromElement, BoundType.CLOSED).elementSet();
    }
}
