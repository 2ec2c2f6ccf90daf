/*
 * An empty final class: it holds nothing and cannot be subclassed.
 */
package unnamed;

public final class ByteRangeBuilder {
}
