/*
 * Navigable key-set view over a NavigableMap. Each navigation, polling and range method casts the
 * stored map and calls its key-based counterpart, so the view shares state with the map. Sub-views
 * come from the matching sub-map's navigableKeySet. The plain SortedSet range methods call the
 * navigable forms with half-open bounds.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

@GwtIncompatible
public class NavigableKeySetView<K, V> extends SortedMapKeySet<K, V> implements NavigableSet<K> {
  public NavigableKeySetView(NavigableMap<K, V> map) {
    super(map);
  }

  @Override
  public K ceiling(K e) {
    // Returns the least key at or above e, or null if none exists.
    return ((NavigableMap<K, V>) map).ceilingKey(e);
  }

  @Override
  public Iterator<K> descendingIterator() {
    return descendingSet().iterator();
  }

  @Override
  public NavigableSet<K> descendingSet() {
    // The descending set comes from the map, so it is backed by the map as well, and
    // descendingIterator walks it.
    return ((NavigableMap<K, V>) map).descendingKeySet();
  }

  @Override
  public K floor(K e) {
    return ((NavigableMap<K, V>) map).floorKey(e);
  }

  @Override
  public NavigableSet<K> headSet(K toElement, boolean inclusive) {
    return ((NavigableMap<K, V>) map).headMap(toElement, inclusive).navigableKeySet();
  }

  @Override
  public K higher(K e) {
    return ((NavigableMap<K, V>) map).higherKey(e);
  }

  @Override
  public K lower(K e) {
    return ((NavigableMap<K, V>) map).lowerKey(e);
  }

  @Override
  public SortedMap map() {
    return (NavigableMap) map;
  }

  @Override
  public SortedMap sortedMap() {
    return (NavigableMap) map;
  }

  @Override
  public K pollFirst() {
    // Polling removes the first entry from the backing map, which returns null when empty.
    // Iterators.keyOrNull then turns that entry into the result.
    return Iterators.keyOrNull(((NavigableMap<K, V>) map).pollFirstEntry());
  }

  @Override
  public K pollLast() {
    return Iterators.keyOrNull(((NavigableMap<K, V>) map).pollLastEntry());
  }

  @Override
  public NavigableSet<K> subSet(
      K fromElement, boolean fromInclusive, K toElement, boolean toInclusive) {
    return ((NavigableMap<K, V>) map).subMap(fromElement, fromInclusive, toElement, toInclusive).navigableKeySet();
  }

  @Override
  public NavigableSet<K> tailSet(K fromElement, boolean inclusive) {
    return ((NavigableMap<K, V>) map).tailMap(fromElement, inclusive).navigableKeySet();
  }

  @Override
  public SortedSet<K> headSet(K toElement) {
    // The upper bound is excluded. For example, over keys 1,2,3, headSet(3) gives 1,2.
    return headSet(toElement, false);
  }

  @Override
  public SortedSet<K> subSet(K fromElement, K toElement) {
    // Half-open range: over keys 1 to 5, subSet(2, 4) gives 2,3.
    return subSet(fromElement, true, toElement, false);
  }

  @Override
  public SortedSet<K> tailSet(K fromElement) {
    // The lower bound is included: over keys 1 to 5, tailSet(3) gives 3,4,5.
    return tailSet(fromElement, true);
  }
}
