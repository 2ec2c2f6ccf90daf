/*
 * Helpers over a Collection2's entry set. Two of them run a callback per entry through repeater
 * wrappers, one also passing an int. The third returns a spliterator that maps entries through a
 * shared transform.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

public final class MapIterables {
    public static void forEachEntry(Collection2 collection, Consumer consumer) {
        // A null consumer is rejected before any iteration starts.
        Objects.requireNonNull(consumer);
        collection.entrySet().forEach(new ElementRepeater(consumer));
    }

    @Beta
    public static void forEachIndexed(Collection2 collection, ObjIntConsumer consumer) {
        Objects.requireNonNull(consumer);
        collection.entrySet().forEach(new IndexedElementRepeater(consumer));
    }

    public static Spliterator entrySpliterator(Collection2 collection) {
        Spliterator source = collection.entrySet().spliterator();
        // Masks the source characteristics with 0x510, which keeps only ORDERED, NONNULL and
        // IMMUTABLE, since mapping can break DISTINCT or SORTED. It then adds SIZED (0x40), with
        // the size taken from collection.size().
        return SpliteratorSupport.transformSpliterator(source, EntryTransforms.ENTRY_FUNCTION, source.characteristics() & 0x510 | 0x40, collection.size());
    }
}
