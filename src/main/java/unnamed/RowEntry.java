/*
 * Map entry whose key is the backing entry's key and whose value is read from the backing entry's
 * inner map under the key held in rowMap.this$1.o0OoOOO; setValue writes to that same inner map.
 */
package unnamed;

import com.google.common.collect.StandardTable;

import java.util.Map;
import java.util.Objects;

public class RowEntry extends BaseMapEntry {
    public final StandardTable.oO0Oo00o.o00ooOoo rowMap;
    public final Map.Entry backingEntry;

    public RowEntry(StandardTable.oO0Oo00o.o00ooOoo rowMap, Map.Entry backingEntry) {
        this.rowMap = rowMap;
        this.backingEntry = backingEntry;
    }

    @Override
    public Object getKey() {
        return backingEntry.getKey();
    }

    @Override
    public Object getValue() {
        return ((Map) backingEntry.getValue()).get(rowMap.this$1.o0OoOOO);
    }

    @Override
    public Object setValue(Object value) {
        Map row = (Map) backingEntry.getValue();
        Object columnKey = rowMap.this$1.o0OoOOO;
        // Null values are rejected before the inner map is changed.
        Objects.requireNonNull(value);
        return row.put(columnKey, value);
    }
}
