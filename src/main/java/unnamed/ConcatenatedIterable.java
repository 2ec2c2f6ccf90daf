/*
 * Iterable that chains several iterables end to end: each iterator() call builds a ConcatIterator
 * over an indexed view whose get(index) asks the matching source for a fresh iterator.
 */
package unnamed;

import java.util.Iterator;

@SuppressWarnings("rawtypes")
public final class ConcatenatedIterable extends AbstractIterableBase<Object> {
    public final Iterable[] iterables;

    public ConcatenatedIterable(Iterable[] iterables) {
        this.iterables = iterables;
    }

    @Override
    public Iterator<Object> iterator() {
        return new ConcatIterator(
                new IndexedIterableBase<Iterator<Object>>(this.iterables.length) {
                    @Override
                    public Iterator<Object> get(int index) {
                        return iterables[index].iterator();
                    }
                }
        );
    }
}
