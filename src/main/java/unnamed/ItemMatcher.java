/*
 * Predicate: test returns whether an item of type T matches.
 */
package unnamed;

public interface ItemMatcher<T> {
    boolean test(T t);
}
