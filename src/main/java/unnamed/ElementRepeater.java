/*
 * Consumer that expands a multiset entry into repeated passes of its element to a downstream
 * consumer.
 */
package unnamed;

import java.util.function.Consumer;

public final class ElementRepeater implements Consumer {
    public final Consumer downstream;

    public ElementRepeater(Consumer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void accept(Object multisetEntry) {
        Consumer consumer = downstream;
        Multiset.Entry entry = (Multiset.Entry) multisetEntry;
        Object element = entry.getElement();
        // Example: an entry with count 3 delivers its element three times; a count of 0 or less
        // delivers nothing.
        int count = entry.getCount();
        for (int i = 0; i < count; i++) {
            consumer.accept(element);
        }
    }
}
