package unnamed;

/**
 * Adapts a {@code Function} to a {@code BiFunction} that ignores the
 * first param.
 */
public final class BiFunctionAdapter implements KeyValueMapper {

    public final CompatFunction function;

    public BiFunctionAdapter(CompatFunction function) {
        this.function = function;
    }

    @Override
    public Object apply(final Object key, final Object value) {
        return function.apply(value);
    }
}
