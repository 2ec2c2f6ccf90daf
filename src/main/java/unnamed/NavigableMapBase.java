/*
 * Skeletal NavigableMap whose subclasses supply an ascending entryIterator, a descending iterator
 * and the ranged headMap, tailMap and subMap views. Each neighbour query takes a ranged view and
 * reads that view's first or last entry. First and last entries come from the two iterators, and
 * the poll methods work through those same iterators. The one- and two-argument SortedMap
 * overloads fix the standard bounds: headMap(k) excludes k, tailMap(k) includes k, and subMap(a,
 * b) includes a but excludes b.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;

/**
 * A general-purpose implementation of the {@link NavigableMap} interface, suitable for other
 * classes to extend.
 */
@GwtIncompatible
public abstract class NavigableMapBase<K, V> extends IteratorBasedMap<K,V> implements NavigableMap<K, V> {

  /**
   * Must yield entries from the highest key down, because lastEntry and pollLastEntry read its
   * first element.
   */
  public abstract Iterator<Entry<K, V>> descendingEntryIterator();

  @Override
  public Entry<K, V> ceilingEntry(K key) {
    // Example: with keys 1, 3, 5, ceilingEntry(2) reads tailMap(2, true) = {3, 5} and returns the
    // entry for 3.
    return tailMap(key, true).firstEntry();
  }

  @Override
  public K ceilingKey(K key) {
    return Iterators.keyOrNull(tailMap(key, true).firstEntry());
  }

  @Override
  public NavigableSet<K> descendingKeySet() {
    // The cast relies on descendingMap returning a DescendingNavigableMap. DescendingView below
    // satisfies this unless a subclass overrides descendingMap.
    return ((DescendingNavigableMap<K, V>) descendingMap()).navigableKeySet();
  }

  @Override
  public NavigableMap<K, V> descendingMap() {
    return new DescendingView<>(this);
  }

  /** The reversed view: it answers every query through the forward map it holds. */
  public static final class DescendingView<K, V> extends DescendingNavigableMap<K, V> {
    public final NavigableMapBase<K, V> this$0;

    DescendingView(NavigableMapBase<K, V> forward) {
      this.this$0 = forward;
    }
  }

  @Override
  public Entry<K, V> firstEntry() {
    // firstKey treats a null result from here as an empty map and throws NoSuchElementException.
    return Preconditions.getNext(entryIterator(), null);
  }

  @Override
  public K firstKey() {
    Entry<K, V> entry = firstEntry();
    if (entry == null) {
      throw new NoSuchElementException();
    } else {
      return entry.getKey();
    }
  }

  @Override
  public Entry<K, V> floorEntry(K key) {
    // The bound is inclusive: with keys 1, 3, 5, floorEntry(4) reads headMap(4, true) = {1, 3} and
    // returns the entry for 3.
    return headMap(key, true).lastEntry();
  }

  @Override
  public K floorKey(K key) {
    return Iterators.keyOrNull(headMap(key, true).lastEntry());
  }

  @Override
  public SortedMap<K, V> headMap(K toKey) {
    return headMap(toKey, false);
  }

  @Override
  public Entry<K, V> higherEntry(K key) {
    // The bound is strict: with keys 1, 3, 5, higherEntry(3) reads tailMap(3, false) = {5}.
    return tailMap(key, false).firstEntry();
  }

  @Override
  public K higherKey(K key) {
    return Iterators.keyOrNull(tailMap(key, false).firstEntry());
  }

  @Override
  public Set<K> keySet() {
    // keySet and navigableKeySet each build a new NavigableKeySetView over this map.
    return new NavigableKeySetView<K,V>(this);
  }

  @Override
  public Entry<K, V> lastEntry() {
    return Preconditions.getNext(descendingEntryIterator(), null);
  }

  @Override
  public K lastKey() {
    Entry<K, V> entry = lastEntry();
    if (entry == null) {
      throw new NoSuchElementException();
    } else {
      return entry.getKey();
    }
  }

  @Override
  public Entry<K, V> lowerEntry(K key) {
    // The bound is strict: with keys 1, 3, 5, lowerEntry(3) reads headMap(3, false) = {1} and
    // returns the entry for 1.
    return headMap(key, false).lastEntry();
  }

  @Override
  public K lowerKey(K key) {
    return Iterators.keyOrNull(headMap(key, false).lastEntry());
  }

  @Override
  public NavigableSet<K> navigableKeySet() {
    return new NavigableKeySetView<K,V>(this);
  }

  @Override
  public Entry<K, V> pollFirstEntry() {
    return Preconditions.pollNext(entryIterator());
  }

  @Override
  public Entry<K, V> pollLastEntry() {
    return Preconditions.pollNext(descendingEntryIterator());
  }

  @Override
  public SortedMap<K, V> subMap(K fromKey, K toKey) {
    return subMap(fromKey, true, toKey, false);
  }

  @Override
  public SortedMap<K, V> tailMap(K fromKey) {
    return tailMap(fromKey, true);
  }
}
