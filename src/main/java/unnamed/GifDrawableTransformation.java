/*
 * Glide transformation for animated GIF drawables that reuses a bitmap transformation. It applies
 * that transformation to the GIF's first frame and registers it on the drawable, along with the
 * transformed frame, as its frame transformation. The original GIF resource is returned. Equality,
 * hashing and the disk-cache key all come from the wrapped bitmap transformation, so two wrappers
 * around equal bitmap transformations count as the same.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

public class GifDrawableTransformation implements ResourceTransformation<GifDrawable> {
    public final ResourceTransformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(ResourceTransformation<Bitmap> bitmapTransformation) {
        // A null bitmap transformation fails here with NullPointerException and this message.
        Objects.requireNonNull(bitmapTransformation, "Argument must not be null");
        this.bitmapTransformation = bitmapTransformation;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            return this.bitmapTransformation.equals(((GifDrawableTransformation) o).bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

    @Override
    @NonNull
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = ImageLoader2.get(context).bitmapPool;
        Bitmap bitmap = drawable.getFirstFrame();
        // The first frame is wrapped as a Resource with the app-wide bitmap pool so that the
        // bitmap transformation can take it as input.
        BitmapResourceConverter bitmapResourceConverter = new BitmapResourceConverter(bitmap, bitmapPool);
        Resource<Bitmap> transform = this.bitmapTransformation.transform(context, bitmapResourceConverter, outWidth, outHeight);
        // When the transformation returns a different resource, the wrapper around the original
        // frame is recycled. When it returns the same wrapper, that wrapper stays live because its
        // bitmap is read just below.
        if (!bitmapResourceConverter.equals(transform)) {
            bitmapResourceConverter.recycle();
        }
        Bitmap bitmap2 = transform.get();
        ResourceTransformation<Bitmap> resourceTransformation = this.bitmapTransformation;
        drawable.setFrameTransformation(resourceTransformation, bitmap2);
        // The same GIF resource comes back; only the drawable's frame transformation changed.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }
}
