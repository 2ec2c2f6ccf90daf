/*
 * Serves as the accumulator for Guava's ImmutableTable collector. For each element it accepts, the
 * three stored functions compute a row key, a column key and a value. It puts that cell into the
 * collector state together with the merge function, which the state applies when a row and column
 * pair repeats.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class CellPutter<T, R, C, V> implements BiConsumer<ImmutableTable.CollectorState<R, C, V>, T> {

        public final Function<? super T, ? extends R> rowFunction;
        public final Function<? super T, ? extends C> columnFunction;
        public final Function<? super T, ? extends V> valueFunction;
        public final BinaryOperator<V> mergeFunction;

        @Override
        public final void accept(final ImmutableTable.CollectorState<R, C, V> box,
                                 final T source) {
            // The functions run in row, column, value order for each element. For example, two
            // elements that both map to row r and column c, with values 2 and 3 and Integer::sum
            // as the merge, leave 5 in that cell.
            box.put(
                    rowFunction.apply(source),
                    columnFunction.apply(source),
                    valueFunction.apply(source),
                    mergeFunction);
        }

        public CellPutter(Function<? super T, ? extends R> rowFunction,
                   Function<? super T, ? extends C> columnFunction,
                   Function<? super T, ? extends V> valueFunction,
                   BinaryOperator<V> mergeFunction) {
            this.rowFunction = rowFunction;
            this.columnFunction = columnFunction;
            this.valueFunction = valueFunction;
            this.mergeFunction = mergeFunction;
        }

    }
