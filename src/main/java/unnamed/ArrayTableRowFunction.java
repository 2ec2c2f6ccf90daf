/*
 * Maps a row index to a row view over the table, checking the index against the table's size
 * before the view is built.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

import java.util.function.IntFunction;

public final class ArrayTableRowFunction implements IntFunction {

    public final ArrayTable.o0OOoOOO table;

    @Override
    public final Object apply(int i) {
        ArrayTable.o0OOoOOO arrayTable = this.table;
        Preconditions.checkElementIndex(i, arrayTable.size());
        return new ArrayTableRow(arrayTable, i);
    }

    public ArrayTableRowFunction(ArrayTable.o0OOoOOO arrayTable) {
        this.table = arrayTable;
    }
}
