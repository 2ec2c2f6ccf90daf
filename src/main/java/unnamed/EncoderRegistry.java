/*
 * Keeps encoders in insertion order and looks one up by data class while holding the registry's
 * lock.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
  public final List<Entry<?>> encoders = new ArrayList<>();

  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
    for (Entry<?> entry : encoders) {
      // The first match wins. An entry for a supertype such as Object, if registered earlier, is
      // returned for String too. The method returns null when nothing matches.
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return (Encoder<T>) entry.encoder;
      }
    }

    return null;
  }

  public static final class Entry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
