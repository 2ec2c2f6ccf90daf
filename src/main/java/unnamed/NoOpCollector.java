/*
 * A ContinuationCallback that adds no members of its own.
 */
package unnamed;

public final class NoOpCollector implements ContinuationCallback {
}
