package unnamed;

import androidx.annotation.NonNull;

/** The registry of model loaders: the loader that turns a model of one class into data of another. */
public interface MultiModelLoaderFactory {
    @NonNull
    <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass);
}
