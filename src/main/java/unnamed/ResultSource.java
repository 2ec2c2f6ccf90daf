/*
 * An empty generic interface over R that declares no methods to implement.
 */
package unnamed;

public interface ResultSource<R> {
}
