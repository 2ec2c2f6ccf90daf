package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** Base of the loaders of a container type R that holds a bitmap: keeps the drawable loader it wraps. */
public class ContainerRequest<R> {
    public final ResourceLoader<Drawable> realLoader;

    public ContainerRequest(@NonNull ResourceLoader<Drawable> realLoader) {
        this.realLoader = realLoader;
    }
}
