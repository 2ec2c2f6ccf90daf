/*
 * Final class implementing SuspendCollectable without declaring any members of its own.
 */
package unnamed;

public final class EmptyCompletion implements SuspendCollectable {
}
