/*
 * Maps typed options to values and serves as a cache key. Equality and hash come from the map, and
 * updateDiskCacheKey feeds each entry into a digest through its option's updater. An option
 * missing from the map yields its default value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class GlideOptions implements CacheKey {

  /**
   * CachedHashCodeArrayMap keeps its computed hash, which helps when this object is hashed
   * repeatedly as a key.
   */
  public final ArrayMap<GlideOption<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T getOption(@NonNull GlideOption<T> option) {
    return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GlideOptions) {
      GlideOptions other = (GlideOptions) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  public void applyOptions(@NonNull GlideOptions other) {
    // putAll overwrites the values of options present in both maps, so the other set's values win.
    values.putAll((androidx.collection.SimpleArrayMap<GlideOption<?>, Object>) other.values);
  }

  @Override
  public String toString() {
    return StringUtils2.newBuilderWith("Options{values=").append(values).append('}').toString();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      GlideOption<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      GlideOption.CacheKeyUpdater callback = key.cacheKeyUpdater;

      // The key text is encoded with CHARSET once, and the bytes are kept on the option for later
      // digests.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(CHARSET);
      }
      callback.update(key.keyBytes, value, messageDigest);
    }
  }
}
