/*
 * Wraps an iterator so its next element can be looked at before it is taken. peek pulls one
 * element early and holds it, and hasNext and next serve that held element before touching the
 * underlying iterator again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Helpers over iterators. */
public final class IteratorUtils {
    private IteratorUtils() {
    }

    /** An iterator that can look at its next element without taking it. */
    @SuppressWarnings("unchecked")
    public static <T> PeekingIterator<T> peekingIterator(Iterator<? extends T> iterator) {
        // An iterator that is already a Peeking is returned as it is, so wrapping never nests and
        // any held element is kept.
        if (iterator instanceof Peeking) {
            return (Peeking<T>) iterator;
        }
        return new Peeking<>(iterator);
    }

    private static final class Peeking<E> implements PeekingIterator<E> {
        private final Iterator<? extends E> iterator;
        private boolean hasPeeked;
        private E peekedElement;

        Peeking(Iterator<? extends E> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            // A held element counts even when the underlying iterator is already exhausted.
            return hasPeeked || iterator.hasNext();
        }

        @Override
        public E next() {
            if (!hasPeeked) {
                return iterator.next();
            }
            E result = peekedElement;
            hasPeeked = false;
            // Clearing the field keeps the wrapper from holding a reference to the element it has
            // returned.
            peekedElement = null;
            return result;
        }

        @Override
        public void remove() {
            // After a peek, the underlying iterator has already moved past the held element, so
            // remove would delete that element instead of the last one returned. It is refused.
            if (hasPeeked) {
                throw new IllegalStateException("Can't remove after you've peeked at next");
            }
            iterator.remove();
        }

        @Override
        public E peek() {
            // Repeated peeks return the same element without advancing: over [a, b], peek, peek,
            // next gives a, a, a, and the next call to next gives b.
            if (!hasPeeked) {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                peekedElement = iterator.next();
                hasPeeked = true;
            }
            return peekedElement;
        }
    }
}
