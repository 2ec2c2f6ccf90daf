/*
 * Presents a descending navigable map's entries as a set that iterates in descending order.
 * iterator casts the source to its DescendingView and uses the enclosing map's descending entry
 * iterator, so the source must be that view; asMap returns the wrapped map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class MapEntryCollection extends ForwardingSet {
    public final DescendingNavigableMap source;

    public MapEntryCollection(DescendingNavigableMap descendingNavigableMap) {
        this.source = descendingNavigableMap;
    }

    @Override // java.util.Collection
    public Iterator iterator() {
        return ((NavigableMapBase.DescendingView) this.source).this$0.descendingEntryIterator();
    }

    @Override // unnamed.ForwardingSet
    public Map asMap() {
        return this.source;
    }
}
