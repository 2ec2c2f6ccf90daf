package unnamed;

public class DelegatingMapEntry2 extends ForwardingEntry {
    public final MapEntryHolder owner;
    public final Object key;

    public DelegatingMapEntry2(MapEntryHolder delegate, Object key) {
        this.owner = delegate;
        this.key = key;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return owner.outer.map.get(key);
    }

    @Override
    public Object setValue(Object value) {
        return owner.outer.map.put(key, value);
    }
}
