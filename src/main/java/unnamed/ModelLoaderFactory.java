package unnamed;

import androidx.annotation.NonNull;

/** Builds the model loader for one model/data type pair. */
public interface ModelLoaderFactory<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull MultiModelLoaderFactory multiFactory);
}
