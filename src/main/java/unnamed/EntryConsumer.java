/*
 * Unpacks a map entry into key and value and passes both to the wrapped two-argument consumer, so
 * a BiConsumer can serve where entries arrive one at a time.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class EntryConsumer implements Consumer {
    public final BiConsumer consumer;

    @Override
    public final void accept(Object entryObject) {
        BiConsumer biConsumer = this.consumer;
        // Throws ClassCastException for anything that is not a Map.Entry.
        Map.Entry entry = (Map.Entry) entryObject;
        biConsumer.accept(entry.getKey(), entry.getValue());
    }

    public EntryConsumer(BiConsumer consumer) {
        this.consumer = consumer;
    }
}
