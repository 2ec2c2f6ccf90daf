/*
 * Stateless function, shared through INSTANCE, that takes a Map.Entry whose value must be a
 * Collection and passes that collection's spliterator to SpliteratorUtils.map, pairing each value
 * with the entry's key in an ImmutableEntry.
 */
package unnamed;

import com.google.common.collect.ImmutableEntry;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public final class EntryMapper implements Function {
    public static final EntryMapper INSTANCE = new EntryMapper();

    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        return SpliteratorUtils.map(((Collection) entry.getValue()).spliterator(), value -> new ImmutableEntry<>(key, value));
    }
}
