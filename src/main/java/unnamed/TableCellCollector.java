/*
 * Accumulates cells into an ImmutableTable builder, for example as a stream collector step. Each
 * element is mapped by three functions to a key, a row and a value, and the resulting cell is
 * appended to the builder passed in as state.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class TableCellCollector implements BiConsumer {

    public final Function keyFn;
    public final Function rowFn;
    public final Function valueFn;

    @Override
    public final void accept(Object state, Object element) {
        Function keyFunction = this.keyFn;
        Function rowFunction = this.rowFn;
        Function valueFunction = this.valueFn;
        // The state must be this builder type; anything else fails the cast with
        // ClassCastException.
        ImmutableTable.o00ooOoo builder = (ImmutableTable.o00ooOoo) state;
        Object key = keyFunction.apply(element);
        Object row = rowFunction.apply(element);
        Object value = valueFunction.apply(element);
        // Cells are only appended here; this step does not check for duplicate entries.
        builder.OooOo0o.add(ImmutableTable.cellOf(key, row, value));
    }

    public TableCellCollector(Function keyFunction, Function rowFunction, Function valueFunction) {
        this.keyFn = keyFunction;
        this.rowFn = rowFunction;
        this.valueFn = valueFunction;
    }
}
