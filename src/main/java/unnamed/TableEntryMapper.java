package unnamed;

import com.google.common.collect.StandardTable;

import java.util.Map;
import java.util.function.Function;

/**
 * Wraps each map entry together with the table view it belongs to.
 */
public final class TableEntryMapper implements Function {
    public final StandardTable.o0OoOOO table;

    @Override
    public final Object apply(Object object) {
        StandardTable.o0OoOOO table = this.table;
        Map.Entry entry = (Map.Entry) object;
        return new MapEntryWrapper(table, entry);
    }

    public TableEntryMapper(StandardTable.o0OoOOO table) {
        this.table = table;
    }
}
