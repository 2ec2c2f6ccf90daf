/*
 * Adds a type parameter T to CountDownFlow and declares no members of its own.
 */
package unnamed;

public interface TypedTask<T> extends CountDownFlow {
}
