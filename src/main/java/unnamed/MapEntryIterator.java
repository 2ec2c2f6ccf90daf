/*
 * Wraps an iterator of map entries so that each entry returned passes through
 * MapEntries.unmodifiableEntry; hasNext is passed straight through.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends ReadOnlyIterator{
    public final Iterator delegate;

    public MapEntryIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
       // An element that is not a Map.Entry throws ClassCastException.
       return MapEntries.unmodifiableEntry((Map.Entry) delegate.next());
    }
}
