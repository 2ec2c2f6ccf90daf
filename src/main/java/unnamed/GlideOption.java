/*
 * An option's identity is its key alone: equals and hashCode ignore the default value and the
 * updater. Two options with the same key therefore match as map keys even when their defaults
 * differ.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/** A named decode/load option with its default value; options with an updater take part in the disk cache key. */
public final class GlideOption<T> {
    /**
     * A null updater is replaced by this no-op, so cacheKeyUpdater is never null and callers need
     * not check it.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER = (keyBytes, value, messageDigest) -> { };

    public final T defaultValue;
    public final CacheKeyUpdater<T> cacheKeyUpdater;
    public final String key;
    /**
     * Volatile so a value one thread writes is seen by the others. Nothing here assigns it.
     */
    public volatile byte[] keyBytes;

    @SuppressWarnings("unchecked")
    public GlideOption(@NonNull String key, @Nullable T defaultValue, @Nullable CacheKeyUpdater<T> cacheKeyUpdater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.cacheKeyUpdater = cacheKeyUpdater != null ? cacheKeyUpdater : (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    /**
     * Builds an option without an updater, so it gets the no-op and changes no cache key.
     */
    public static <T> GlideOption<T> of(@NonNull String key, @NonNull T defaultValue) {
        return new GlideOption<>(key, defaultValue, null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideOption && key.equals(((GlideOption<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
