/*
 * Holds either a value or an error; each constructor leaves the other field null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Result2<V> {
    @Nullable
    public final Throwable error;
    @Nullable
    public final V value;

    public Result2(V value) {
        this.value = value;
        this.error = null;
    }

    public Result2(Throwable error) {
        this.value = null;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Result2)) return false;

        Result2<?> other = (Result2<?>) obj;

        // Equal when this value is non-null and equals the other's value, or when both errors are
        // non-null with the same toString. Two results with a null value and no error are equal
        // only if they are the same instance.
        if (this.value != null && this.value.equals(other.value)) return true;
        if (this.error != null && other.error != null)
            return this.error.toString().equals(other.error.toString());

        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode treats a null slot as 0.
        return Arrays.hashCode(new Object[]{this.value, this.error});
    }
}
