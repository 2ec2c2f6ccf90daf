/*
 * Singleton Function that casts its argument to ImmutableTable.oO0Oo00o and returns what
 * ImmutableTable.access$000 gives for that object's OooOo0o field.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class CellValueFunction implements Function {
    public static final CellValueFunction INSTANCE;

    @Override
    public final Object apply(Object obj) {
        // An argument of any other type throws ClassCastException.
        return ImmutableTable.access$000(((ImmutableTable.oO0Oo00o) obj).OooOo0o);
    }

    static {
        CellValueFunction cellValueFunction = new CellValueFunction();
        INSTANCE = cellValueFunction;
    }
}
