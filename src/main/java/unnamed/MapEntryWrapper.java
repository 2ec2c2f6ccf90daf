/*
 * Wraps a single Map.Entry for gq0 and exposes it through oOO00o0O; the owner passed to the
 * constructor is not kept.
 */
package unnamed;

import com.google.common.collect.StandardTable;

import java.util.Map;
import java.util.Objects;

public class MapEntryWrapper extends gq0 {
    public final Map.Entry entry;

    public MapEntryWrapper(StandardTable.o0OoOOO owner, Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another Map.Entry whose key and then value both match under yg0.oO0Oo000.
        boolean isEntry = other instanceof Map.Entry;
        boolean result = false;
        if (isEntry) {
            Map.Entry that = (Map.Entry) other;
            boolean equal = result;
            if (yg0.oO0Oo000(this.getKey(), that.getKey())) {
                equal = result;
                if (yg0.oO0Oo000(this.getValue(), that.getValue())) {
                    equal = true;
                }
            }

            return equal;
        } else {
            return false;
        }
    }

    @Override
    public Map.Entry oOO00o0O() {
        return this.entry;
    }

    @Override
    public Object setValue(Object value) {
        // A null value throws NullPointerException before the wrapped entry is touched. Otherwise
        // the write goes through to that entry, and its old value is returned.
        Object checked = Objects.requireNonNull(value);
        return this.oOO00o0O().setValue(checked);
    }
}
