/*
 * Wraps Glide's bitmap pool behind the app's BitmapPool interface. get(context) builds a new
 * ImageLoader2 on each call around the pool of Glide's singleton, so separate calls give separate
 * objects over one shared pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/** The image loader's singleton as the copied pipeline classes reach it: its bitmap pool. */
public final class ImageLoader2 {
    public final BitmapPool bitmapPool;
    /**
     * Each instance gets its own new ManagerRetriever.
     */
    public final ManagerRetriever requestManagerRetriever = new ManagerRetriever();

    private ImageLoader2(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        // Every method forwards to the Glide pool captured by the constructor, with the same
        // arguments.
        this.bitmapPool = new BitmapPool() {
            @Override
            public void put(Bitmap bitmap) {
                pool.put(bitmap);
            }

            @Override
            public void trimMemory(int level) {
                pool.trimMemory(level);
            }

            @Override
            public void clearMemory() {
                pool.clearMemory();
            }

            @NonNull
            @Override
            public Bitmap get(int width, int height, Bitmap.Config config) {
                return pool.get(width, height, config);
            }

            @NonNull
            @Override
            public Bitmap getDirty(int width, int height, Bitmap.Config config) {
                return pool.get(width, height, config);
            }
        };
    }

    /** Makes the default options of a request (ConfigBuilderFactory). */
    public interface ClientBuilderFactory {
        @NonNull
        Config build();
    }

    @NonNull
    public static ImageLoader2 get(@NonNull Context context) {
        // Glide.get(context) initializes Glide's singleton on first use, and later calls reuse it.
        return new ImageLoader2(Glide.get(context).getBitmapPool());
    }
}
