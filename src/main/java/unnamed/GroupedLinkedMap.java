/*
 * Pools values in groups keyed by Poolable keys, ordered by recency. Each key owns an Entry in a
 * circular doubly linked list closed by the sentinel head. head.next is the most recently read
 * entry and head.prev is the eviction end. get moves an entry to the front and pops a value, put
 * links new keys at the back, and removeLeastRecentlyUsed drains values from the back. A key
 * passed for an existing entry is released, because the map keeps the first key.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {
    public final Map<K, Entry<K, V>> entriesByKey = new HashMap<>();
    public final Entry<K, V> head = new Entry<>();

    @Nullable
    public V get(K key) {
        Entry<K, V> entry = this.entriesByKey.get(key);
        // A miss still creates and links an entry with no values. The call then returns null, and
        // the empty entry stays until eviction removes it.
        if (entry == null) {
            entry = new Entry<>(key);
            this.entriesByKey.put(key, entry);
        } else {
            key.release();
        }
        // Unlink the entry and move it right after the head
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = this.head;
        entry.next = this.head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Values come back last-in first-out: pop takes the most recently put value for the key.
        return entry.pop();
    }

    public void put(K key, V value) {
        Entry<K, V> entry = this.entriesByKey.get(key);
        if (entry == null) {
            entry = new Entry<>(key);
            // Unlink the entry and move it right before the head
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            entry.prev = this.head.prev;
            entry.next = this.head;
            this.head.prev = entry;
            entry.prev.next = entry;
            this.entriesByKey.put(key, entry);
        } else {
            key.release();
        }
        // An existing entry keeps its list position on put; only get changes recency.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    @Nullable
    public V removeLeastRecentlyUsed() {
        // Walks from the back. Entry does not override equals, so this is an identity check
        // against the sentinel.
        for (Entry<K, V> entry = this.head.prev; !entry.equals(this.head); entry = entry.prev) {
            V removed = entry.pop();
            if (removed != null) {
                return removed;
            }
            // An entry with no values left is unlinked, dropped from the map, and has its key
            // released. The loop still follows entry.prev, which unlinking leaves intact.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            this.entriesByKey.remove(entry.key);
            entry.key.release();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder loggedString = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        for (Entry<K, V> current = this.head.next; !current.equals(this.head); current = current.next) {
            hadAtLeastOneItem = true;
            loggedString.append('{');
            loggedString.append(current.key);
            loggedString.append(':');
            List<V> values = current.values;
            loggedString.append(values != null ? values.size() : 0);
            loggedString.append("}, ");
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", ", so two entries give "GroupedLinkedMap( {a:2}, {b:0} )".
            loggedString.delete(loggedString.length() - 2, loggedString.length());
        }
        loggedString.append(" )");
        return loggedString.toString();
    }

    public static class Entry<K, V> {
        public final K key;
        public Entry<K, V> next;
        public Entry<K, V> prev;
        public List<V> values;

        public Entry() {
            this(null);
        }

        public Entry(K key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }

        @Nullable
        public V pop() {
            V result = null;
            int valueCount = this.values != null ? this.values.size() : 0;
            if (valueCount > 0) {
                result = this.values.remove(valueCount - 1);
            }
            return result;
        }
    }
}
