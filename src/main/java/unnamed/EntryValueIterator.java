/*
 * Adapts an iterator over map entries into an iterator over their values, delegating each call.
 * remove drops the current entry from the backing map, as far as the wrapped iterator supports
 * removal.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Iterates the values of an entry iterator; remove() writes through. */
public final class EntryValueIterator<K, V> implements Iterator<V> {
    public final Iterator<Map.Entry<K, V>> entries;

    public EntryValueIterator(Iterator<Map.Entry<K, V>> entries) {
        this.entries = entries;
    }

    @Override public boolean hasNext() { return entries.hasNext(); }

    @Override public V next() { return entries.next().getValue(); }

    @Override public void remove() { entries.remove(); }
}
