/*
 * An empty abstract base class that declares no members for its subclasses.
 */
package unnamed;

public abstract class ResultContinuationBase {
}
