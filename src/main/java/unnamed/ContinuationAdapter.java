/*
 * Final SuspendCollectable implementation that adds no fields, members or behaviour of its own.
 */
package unnamed;

public final class ContinuationAdapter implements SuspendCollectable
{
}
