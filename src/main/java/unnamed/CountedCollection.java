/*
 * Views a counting collection as a collection of (element, count) entries, forwarding clear,
 * contains and remove to delegate(). An entry is contained only when its count is positive and
 * exactly equals the delegate's current count for that element.
 */
package unnamed;

public abstract class CountedCollection<E> extends AbstractCollectionView<Collection2.CountedElement<E>> {
    public abstract Collection2<E> delegate();

    @Override
    public void clear() {
        delegate().clear();
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof Collection2.CountedElement) {
            Collection2.CountedElement<?> entry = (Collection2.CountedElement<?>) o;
            if (entry.getCount() <= 0) {
                return false;
            }
            int count = delegate().count(entry.getElement());
            return count == entry.getCount();
        }
        return false;
    }

    @Override
    public boolean remove(Object object) {
        if (object instanceof Collection2.CountedElement<?>) {
            Collection2.CountedElement<?> entry = (Collection2.CountedElement<?>) object;
            Object element = entry.getElement();
            int entryCount = entry.getCount();
            if (entryCount != 0) {
                // The entry's count is passed as the expected old count and 0 as the new count; an
                // entry whose count is 0 returns false without touching the delegate.
                return delegate().setCount((E) element, entryCount, 0);
            }
        }
        return false;
    }
}
