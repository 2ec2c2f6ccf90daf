/*
 * Consumer that maps each accepted object with its function and stores the result, cast to
 * Spliterator, in the holder's spliterator field, replacing any earlier value.
 */
package unnamed;

import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

public final class SpliteratorAssigner implements Consumer {

    public final SpliteratorHolder target;
    public final Function mapper;

    public SpliteratorAssigner(SpliteratorHolder target, Function mapper) {
        this.target = target;
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object obj) {
        SpliteratorHolder target = this.target;
        Function mapper = this.mapper;
        // A null holder throws before the mapper runs; a result that is not a Spliterator throws
        // ClassCastException.
        Objects.requireNonNull(target);
        target.spliterator = (Spliterator) mapper.apply(obj);
    }
}
