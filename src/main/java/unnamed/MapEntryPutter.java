/*
 * Adds one input to an ImmutableMap.Builder, taking its key and value from the two stored
 * functions; the builder comes first and the element second.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MapEntryPutter implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;

    @Override
    public final void accept(Object builder, Object input) {
        // ImmutableMap.Builder rejects null keys and values when put is called, and duplicate keys
        // when the map is built, so such inputs fail there and not in the mappers.
        Function function = this.keyMapper;
        Function valueFunction = this.valueMapper;
        ((ImmutableMap.Builder) builder).put(function.apply(input), valueFunction.apply(input));
    }

    public MapEntryPutter(Function function, Function valueFunction) {
        this.keyMapper = function;
        this.valueMapper = valueFunction;
    }
}
