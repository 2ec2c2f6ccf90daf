package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A load target of a fixed size that is told when its resource is ready or cleared. */
public abstract class SizeReadyTarget<Z> {
    public final int width;
    public final int height;

    public SizeReadyTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void onResourceReady(@NonNull Z resource, @Nullable ResourceTransition<? super Z> transition);

    public abstract void onLoadCleared(@Nullable Drawable placeholder);
}
