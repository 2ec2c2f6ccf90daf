/*
 * Answers each navigable-map query by calling the forward map with direction swapped: first
 * becomes last, floor becomes ceiling, head becomes tail. The forward map is reached by casting
 * this to NavigableMapBase.DescendingView and reading its this$0 field. Range views are taken on
 * the forward map with bounds swapped and then reversed again with descendingMap. The reversed
 * comparator, key set and entry set are built on first use and cached in transient fields.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

/**
 * Reversed view of a navigable map: every query is answered by the forward
 * map with the direction flipped.
 */
@GwtIncompatible
public abstract class DescendingNavigableMap<K, V> 
	extends MapForwarder<K, V> 
	implements NavigableMap<K, V> 
{
	@Override
	public final Map<K, V> delegate() {
		// The cast succeeds only when the instance is a NavigableMapBase.DescendingView; any other
		// subclass gets a ClassCastException from every forward call.
		return ((NavigableMapBase.DescendingView) this).this$0;
	}

	public Map.Entry<K, V> ceilingEntry(K key) {
		// The reversed ceiling is the greatest forward key at or below key: for forward keys 1, 3,
		// 5 and key 4, headMap(4, true) holds 1 and 3, and its last entry is 3.
		return ((NavigableMapBase.DescendingView) this).this$0.headMap(key, true).lastEntry();
	}

	public K ceilingKey(K key) {
		return ((NavigableMapBase.DescendingView) this).this$0.floorKey(key);
	}

	public Comparator<? super K> comparator() {
		Comparator result = reverseComparator;
		if (result == null) {
			Comparator forwardComparator = ((NavigableMapBase.DescendingView) this).this$0.comparator();
			// A null forward comparator means natural order, so the reversal wraps
			// Ordering.natural(); for a forward order with 1 before 2, the result ranks 2 before
			// 1.
			result = Ordering.from(forwardComparator == null ? Ordering.natural() : forwardComparator).reverse();
			// Cached so later calls reuse one Ordering instead of building another.
			reverseComparator = result;
		}
		return result;
	}

	public transient Comparator<? super K> reverseComparator;

	public NavigableSet<K> descendingKeySet() {
		return ((NavigableMapBase.DescendingView) this).this$0.navigableKeySet();
	}

	public NavigableMap<K, V> descendingMap() {
		return ((NavigableMapBase.DescendingView) this).this$0;
	}

	public transient Set<Entry<K, V>> entrySet;

	public Set<java.util.Map.Entry<K, V>> entrySet() {
		Set<java.util.Map.Entry<K, V>> result = entrySet;
		return (result == null) ? entrySet = new MapEntryCollection<>(this) : result;
	}

	public java.util.Map.Entry<K, V> firstEntry() {
		return ((NavigableMapBase.DescendingView) this).this$0.lastEntry();
	}

	public K firstKey() {
		return ((NavigableMapBase.DescendingView) this).this$0.lastKey();
	}

	public Map.Entry<K, V> floorEntry(K key) {
		return ((NavigableMapBase.DescendingView) this).this$0.tailMap(key, true).firstEntry();
	}

	public K floorKey(K key) {
		return ((NavigableMapBase.DescendingView) this).this$0.ceilingKey(key);
	}

	public SortedMap<K, V> headMap(K toKey) {
		return headMap(toKey, false);
	}

	public NavigableMap<K, V> headMap(K toKey, boolean inclusive) {
		// A descending head map holds the keys that come before toKey in reversed order, which are
		// the forward keys above toKey, so it is the forward tail map flipped back.
		return ((NavigableMapBase.DescendingView) this).this$0.tailMap(toKey, inclusive).descendingMap();
	}

	public Map.Entry<K, V> higherEntry(K key) {
		return ((NavigableMapBase.DescendingView) this).this$0.headMap(key, false).lastEntry();
	}

	public K higherKey(K key) {
		return ((NavigableMapBase.DescendingView) this).this$0.lowerKey(key);
	}

	public Set<K> keySet() {
		return navigableKeySet();
	}

	public java.util.Map.Entry<K, V> lastEntry() {
		return ((NavigableMapBase.DescendingView) this).this$0.firstEntry();
	}

	public K lastKey() {
		return ((NavigableMapBase.DescendingView) this).this$0.firstKey();
	}

	public Map.Entry<K, V> lowerEntry(K key) {
		return ((NavigableMapBase.DescendingView) this).this$0.tailMap(key, false).firstEntry();
	}

	public K lowerKey(K key) {
		return ((NavigableMapBase.DescendingView) this).this$0.higherKey(key);
	}

	public transient NavigableSet<K> navigableKeySet;

	public NavigableSet<K> navigableKeySet() {
		NavigableSet<K> result = navigableKeySet;
		return (result == null) ? navigableKeySet = new NavigableKeySetView<>(this) 
				: result;
	}

	public java.util.Map.Entry<K, V> pollFirstEntry() {
		return ((NavigableMapBase.DescendingView) this).this$0.pollLastEntry();
	}

	public java.util.Map.Entry<K, V> pollLastEntry() {
		return ((NavigableMapBase.DescendingView) this).this$0.pollFirstEntry();
	}

	public NavigableMap<K, V> subMap(K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
		// Bounds are swapped because the descending from-key is the larger forward key: subMap(5,
		// a, 1, b) here becomes forward subMap(1, b, 5, a), then reversed.
		return ((NavigableMapBase.DescendingView) this).this$0.subMap(toKey, toInclusive, fromKey, fromInclusive).descendingMap();
	}

	public SortedMap<K, V> subMap(K fromKey, K toKey) {
		// Defaults follow the SortedMap rule: from-key inclusive, to-key exclusive.
		return subMap(fromKey, true, toKey, false);
	}

	public NavigableMap<K, V> tailMap(K fromKey, boolean inclusive) {
		return ((NavigableMapBase.DescendingView) this).this$0.headMap(fromKey, inclusive).descendingMap();
	}

	public SortedMap<K, V> tailMap(K fromKey) {
		return tailMap(fromKey, true);
	}

	public String toString() {
		return standardToString();
	}

	public Collection<V> values() {
		// Builds a fresh values view on each call rather than caching it like the key and entry
		// sets.
		return new MapValuesView<K, V>(this);
	}
}
