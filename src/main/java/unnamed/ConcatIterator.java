/*
 * Flattens an iterator of iterators into one sequence, skipping empty inner ones. hasNext advances
 * current; next remembers which inner iterator produced the element, so remove can still reach it
 * later.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Goes through the iterators that it is handed, one after another. */
public final class ConcatIterator<T> implements Iterator<T> {
    public final Iterator<? extends Iterator<? extends T>> iterators;
    public Iterator<? extends T> current = Collections.emptyIterator();
    public Iterator<? extends T> lastReturnedFrom;

    public ConcatIterator(Iterator<? extends Iterator<? extends T>> iterators) {
        this.iterators = iterators;
    }

    @Override
    public boolean hasNext() {
        while (!current.hasNext()) {
            if (!iterators.hasNext()) return false;
            current = iterators.next();
        }
        return true;
    }

    @Override
    public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        // hasNext may already have moved current past this iterator. For example, with [[a],[b]]:
        // next returns a, hasNext switches to [b], and remove still removes a.
        lastReturnedFrom = current;
        return current.next();
    }

    @Override
    public void remove() {
        // Cleared after each remove, so a second remove without a next in between throws.
        if (lastReturnedFrom == null) throw new IllegalStateException();
        lastReturnedFrom.remove();
        lastReturnedFrom = null;
    }
}
