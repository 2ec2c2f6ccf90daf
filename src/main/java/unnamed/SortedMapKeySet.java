/*
 * SortedSet view of a SortedMap's keys. Every query goes to the map, and subSet, headSet and
 * tailSet wrap the matching submap, which SortedMap defines as backed by the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeySet<K, V>
        extends KeySetView<K, V>
        implements SortedSet<K> {

    public SortedMapKeySet(SortedMap<K, V> map) {
        super(map);
    }

    @Override
    public SortedMap<K, V> map() {
        // The cast holds for maps given to this class's constructor, which only accepts a
        // SortedMap.
        return (SortedMap<K, V>) map;
    }

    public SortedMap<K, V> sortedMap() {
        return map();
    }

    @Override
    public Comparator<? super K> comparator() {
        // A null comparator means the keys use natural ordering.
        return map().comparator();
    }

    @Override
    public SortedSet<K> subSet(K fromElement, K toElement) {
        return new SortedMapKeySet<>(map().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet<K> headSet(K toElement) {
        return new SortedMapKeySet<>(map().headMap(toElement));
    }

    @Override
    public SortedSet<K> tailSet(K fromElement) {
        return new SortedMapKeySet<>(map().tailMap(fromElement));
    }

    @Override
    public K first() {
        // SortedMap.firstKey and lastKey throw NoSuchElementException when the map is empty.
        return map().firstKey();
    }

    @Override
    public K last() {
        return map().lastKey();
    }
}
