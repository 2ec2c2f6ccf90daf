package unnamed;

import androidx.annotation.NonNull;

/** Wraps a value handed on by a provider; disposed when done. */
public interface Wrapper<T> {
    @NonNull
    T getValue();

    void dispose();

    interface Factory<T> {
        @NonNull
        Class<T> getWrappedType();

        @NonNull
        Wrapper<T> wrap(@NonNull T value);
    }
}
