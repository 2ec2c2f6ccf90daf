/*
 * Adapts a Consumer by passing each value through mapper and handing the result to downstream. For
 * example, with a mapper that doubles integers, accept(3) delivers 6.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class MappingConsumer implements Consumer {

    public final Consumer downstream;
    public final Function mapper;

    public MappingConsumer(Consumer downstream, Function mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object t) {
        Object apply = this.mapper.apply(t);
        this.downstream.accept(apply);
    }
}
