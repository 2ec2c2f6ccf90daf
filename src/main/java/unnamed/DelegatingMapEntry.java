/*
 * Map entry that reads its key and value from the wrapped entry on every call, so later changes to
 * the wrapped entry show through.
 */
package unnamed;

import java.util.Map;

public final class DelegatingMapEntry extends ForwardingEntry {

    public final Map.Entry delegate;

    public DelegatingMapEntry(Map.Entry delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object getKey() {
        return this.delegate.getKey();
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }
}
