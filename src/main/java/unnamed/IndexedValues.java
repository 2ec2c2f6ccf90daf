/*
 * Abstract store of int-keyed string entries, where subclasses supply positional access, copying
 * into a sorted map and object-stream serialization. size bounds the positions used, and toString
 * prints each position as a "key|value" line through keyAt and valueAt.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.SortedMap;
import java.util.TreeSet;

public abstract class IndexedValues {
    /* members */
    public int size = 0;
    public final TreeSet<Integer> indices = new TreeSet<>();

    /* abstracts */
    public abstract int keyAt(int index);

    public abstract String valueAt(int index);

    public abstract void populate(final SortedMap<Integer, String> target);

    /* (de)serialization */
    public abstract void readFrom(final ObjectInput in) throws IOException;

    public abstract void writeTo(final ObjectOutput out) throws IOException;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // size is read once, so toString prints positions 0 to size - 1 as they stood when the
        // call began.
        final int n = size;
        for (int i = 0; i < n; i++) {
            sb.append(keyAt(i));
            sb.append("|");
            sb.append(valueAt(i));
            sb.append("\n");
        }
        return sb.toString();
    }
}
