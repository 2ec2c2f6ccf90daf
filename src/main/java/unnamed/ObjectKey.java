package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

/** A cache key that wraps a model object and compares by it. */
public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
