/*
 * A collection view that forwards queries, removal and clearing to a delegate Collection2, whose
 * remove takes an occurrence count.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionView<E extends Object> extends AbstractCollectionView<E> {

    public abstract Collection2<E> delegate();

    // removes every occurrence of the element
    @Override
    public boolean remove(Object e) {
        // True only when the delegate reports that a positive number of occurrences was removed.
        return delegate().remove(e, Integer.MAX_VALUE) > 0;
    }

    @Override
    public boolean contains(Object o) {
        return delegate().contains(o);
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public int size() {
        // The size is the delegate's entry-set size, not a count taken by iterating this view.
        return delegate().entrySet().size();
    }

    @Override
    public void clear() {
        delegate().clear();
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return delegate().containsAll(c);
    }
}
