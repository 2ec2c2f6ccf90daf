package unnamed;

import java.util.Comparator;
import java.util.SortedMap;

/**
 * An map that transforms the values of an backing map with an {@link KeyValueMapper}.
 *
 * @param <K> the type of keys maintained by this map
 * @param <V1> the type of mapped values
 * @param <V2> the type of transformed values
 */
public class TransformingSortedMap<K, V1, V2>
    extends TransformingMap<K, V1, V2> implements SortedMap<K, V2> {

  public TransformingSortedMap(
      SortedMap<K, V1> fromMap,
      KeyValueMapper<? super K, ? super V1, V2>
          transformer) {
    super(fromMap, transformer);
  }

  @Override
  public Comparator<? super K> comparator() {
    return ((SortedMap<K, V1>) fromMap).comparator();
  }

  @Override
  public K firstKey() {
    return ((SortedMap<K, V1>) fromMap).firstKey();
  }

  @Override
  public SortedMap<K, V2> headMap(K toKey) {
    return new TransformingSortedMap<>(
        ((SortedMap<K, V1>) fromMap).headMap(toKey), transformer);
  }

  @Override
  public K lastKey() {
    return ((SortedMap<K, V1>) fromMap).lastKey();
  }

  @Override
  public SortedMap<K, V2> subMap(K fromKey, K toKey) {
    return new TransformingSortedMap<>(
        ((SortedMap<K, V1>) fromMap).subMap(fromKey, toKey), transformer);
  }

  @Override
  public SortedMap<K, V2> tailMap(K fromKey) {
    return new TransformingSortedMap<>(
        ((SortedMap<K, V1>) fromMap).tailMap(fromKey), transformer);
  }
}
