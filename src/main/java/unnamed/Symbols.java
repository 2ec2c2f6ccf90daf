/*
 * Shared marker and value-holder constants, plus unsupported(), which always throws
 * UnsupportedOperationException; its Void return type lets it stand where a value is expected.
 */
package unnamed;

public final class Symbols {

    public static final Marker REHASH_MARKER = new Marker("REHASH");
    public static final ValueHolder NULL_VALUE = new ValueHolder(null);
    public static final ValueHolder TRUE_VALUE = new ValueHolder(Boolean.TRUE);

    public static final Void unsupported() {
        throw new UnsupportedOperationException("not implemented");
    }
}
