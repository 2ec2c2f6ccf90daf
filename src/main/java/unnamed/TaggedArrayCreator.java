/*
 * Describes how to create typed arrays, tag them and index items.
 */
package unnamed;

public interface TaggedArrayCreator<T> {

  String getTag();

  T newArray(int size);

  int getSize();

  int getItemIndex(T item);

}
