/*
 * Generic sub-interface of SuspendCollectable that declares no members of its own.
 */
package unnamed;

public interface ContinuationMarker<T> extends SuspendCollectable<T> {
}
