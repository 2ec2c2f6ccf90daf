/*
 * Merges several sorted iterators by keeping each non-empty one in a priority queue ordered by its
 * next element. next takes the iterator with the smallest head, advances it and puts it back if it
 * has more.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Queue;

/**
 * Provides a merged, sorted view of multiple, individually sorted iterators. Duplicates are returned.
 *
 */

public class MergingIterator<T> extends ReadOnlyIterator<T> {
    public final Queue<PeekingIterator<T>> queue;
    public MergingIterator(Iterable<? extends Iterator<? extends T>> iterators, final Comparator<? super T> itemComparator) {
        Comparator<PeekingIterator<T>> heapComparator = new Comparator<PeekingIterator<T>>() {
            @Override
            public int compare(PeekingIterator<T> o1, PeekingIterator<T> o2) {
                return itemComparator.compare(o1.peek(), o2.peek());
            }
        };
        // 2 is only the initial capacity; the queue grows as iterators are added.
        queue = new PriorityQueue<PeekingIterator<T>>(2, heapComparator);
        for (Iterator<? extends T> iterator : iterators) {
            // Empty iterators are left out, since the comparator peeks at the head of each queued
            // iterator.
            if (iterator.hasNext()) {
                queue.add(IteratorUtils.peekingIterator(iterator));
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !queue.isEmpty();
    }

    @Override
    public T next() {
        // On an empty queue, remove throws NoSuchElementException. Example: with heads 1 and 3,
        // next returns 1; if that iterator holds 2 next, it is re-added and beats 3.
        PeekingIterator<T> nextIter = queue.remove();
        T next = nextIter.next();
        // Re-adding after next reorders the iterator by its new head; equal heads from different
        // iterators come out in no fixed order.
        if (nextIter.hasNext()) {
            queue.add(nextIter);
        }
        return next;
    }
}
