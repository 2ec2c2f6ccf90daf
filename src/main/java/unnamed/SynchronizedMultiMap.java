/*
 * Wraps a map from keys to value collections and holds this object's monitor during every call.
 * Subclasses choose the collection type through createCollection. addToCollection creates a key's
 * collection on first use. keySet, values, entrySet and get return the delegate's own objects.
 * Callers that iterate or modify those objects later should hold this object's lock themselves.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 线程安全的多值映射基类
 *
 * @param <K> 键类型
 * @param <V> 值类型
 * @param <C> 集合类型
 */
public abstract class SynchronizedMultiMap<K, V, C extends Collection<V>> implements Map<K, C> {

    /**
     * The wrapped map; each method here forwards to it while holding this object's monitor.
     */
    public Map<K, C> delegate;

    public SynchronizedMultiMap(Map<K, C> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void clear() {
        delegate.clear();
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public synchronized boolean containsValue(Object value) {
        return delegate.containsValue(value);
    }

    @Override
    public synchronized Set<Entry<K, C>> entrySet() {
        return delegate.entrySet();
    }

    /**
     * Compares the delegate with o, so a plain map with the same entries counts as equal to this
     * wrapper.
     */
    @Override
    public synchronized boolean equals(Object o) {
        return delegate.equals(o);
    }

    @Override
    public synchronized int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public synchronized boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public synchronized Set<K> keySet() {
        return delegate.keySet();
    }

    @Override
    public synchronized C get(Object key) {
        return delegate.get(key);
    }

    /**
     * Called under the lock from addToCollection only when a key has no collection yet. The
     * returned collection becomes that key's own, so it should be new.
     */
    public abstract C createCollection();

    /**
     * Adds v to k's collection, creating and storing one if k is absent or mapped to null, and
     * returns the size after the add. With a set-based subclass, adding one value twice under a
     * key returns 1 both times; with a list, it returns 1 then 2.
     */
    public synchronized int addToCollection(K k, V v) {
        C set;
        set = delegate.get(k);
        if (set == null) {
            set = createCollection();
            delegate.put(k, set);
        }
        set.add(v);
        return set.size();
    }

    /**
     * The synchronized block holds the same monitor as the synchronized methods.
     */
    @Override
    public C put(K key, C value) {
        synchronized (this) {
            return delegate.put(key, value);
        }
    }

    @Override
    public synchronized void putAll(Map<? extends K, ? extends C> m) {
        delegate.putAll(m);
    }

    @Override
    public C remove(Object key) {
        synchronized (this) {
            return delegate.remove(key);
        }
    }

    @Override
    public synchronized int size() {
        return delegate.size();
    }

    @Override
    public synchronized Collection<C> values() {
        return delegate.values();
    }
}
