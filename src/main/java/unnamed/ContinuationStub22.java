/*
 * An empty final type whose only content is the SuspendCollectable marker.
 */
package unnamed;

public final class ContinuationStub22 implements SuspendCollectable {

}
