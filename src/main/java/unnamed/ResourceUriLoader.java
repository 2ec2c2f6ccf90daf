/*
 * Decodes android.resource Uris into Bitmaps. The resource provider loads the Uri as a drawable
 * resource, and BitmapResourceFactory turns that drawable into a bitmap resource at the requested
 * width and height, using the bitmap pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class ResourceUriLoader implements ResourceDecoder<Uri, Bitmap> {
    public final BitmapPool bitmapPool;
    public final ResourceProvider resourcePool;

    public ResourceUriLoader(ResourceProvider resourceProvider, BitmapPool bitmapPool) {
        this.resourcePool = resourceProvider;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull Uri uri, @NonNull GlideOptions options) throws IOException {
        // Only the android.resource scheme matches; content, file and every other scheme are
        // refused.
        return "android.resource".equals(uri.getScheme());
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull Uri uri, int width, int height, @NonNull GlideOptions options) throws IOException {
        Resource drawableResource = this.resourcePool.load(uri);
        // If the provider cannot load the Uri, decode returns null instead of throwing.
        if (drawableResource == null) {
            return null;
        }
        // The cast requires the provider to return a DrawableResource; any other Resource type
        // throws ClassCastException here.
        return BitmapResourceFactory.obtain(this.bitmapPool, ((DrawableResource) drawableResource).get(), width, height);
    }
}
