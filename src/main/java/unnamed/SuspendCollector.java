/*
 * Adds nothing to SuspendCollectable; it only gives the same type a second name.
 */
package unnamed;

public interface SuspendCollector<T> extends SuspendCollectable<T> {
}
