/*
 * Map entry whose value, a collection, is returned wrapped in a synchronized collection that locks
 * on the owning map's mutex. Both delegate() and delegateEntry() return the wrapped entry.
 */
package unnamed;

import com.google.common.collect.Synchronized$SynchronizedAsMapEntries$OooOo0o;

import java.util.Collection;
import java.util.Map;

public class SynchronizedAsMapEntry extends ForwardingMapEntry {

    public final Synchronized$SynchronizedAsMapEntries$OooOo0o owner;
    public final Map.Entry entry;

    public SynchronizedAsMapEntry(Synchronized$SynchronizedAsMapEntries$OooOo0o owner, Map.Entry delegate) {
        this.owner = owner;
        this.entry = delegate;
    }

    @Override
    public Object delegate() {
        return this.entry;
    }

    @Override
    public Object getValue() {
        // Each call builds a new wrapper. A value that is not a Collection throws
        // ClassCastException.
        return Preconditions.synchronizedCollection((Collection) this.entry.getValue(), owner.this$0.mutex);
    }

    @Override
    public Map.Entry delegateEntry() {
        return this.entry;
    }
}
