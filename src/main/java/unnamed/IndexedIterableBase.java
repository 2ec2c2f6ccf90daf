/*
 * Subclasses give get(int) and the size, and hasNext/next walk position from 0 upward; both
 * methods are final.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over positions 0 to size - 1, the element at each given by get(int). */
public abstract class IndexedIterableBase<E> implements Iterator<E> {
    public final int size;
    public int position;

    public IndexedIterableBase(int size) {
        // A size of 0 is allowed, and hasNext is then false at once.
        if (size < 0) throw new IllegalArgumentException("size < 0: " + size);
        this.size = size;
    }

    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) throw new NoSuchElementException();
        // Post-increment hands get the current position and then advances, so size 3 gives get(0),
        // get(1), get(2).
        return get(position++);
    }
}
