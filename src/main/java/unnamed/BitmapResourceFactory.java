/*
 * Turns a drawable into a Glide bitmap resource for a target size. A BitmapDrawable's own bitmap
 * is wrapped with a pool that ignores put, so releasing the resource does not recycle a bitmap the
 * drawable still uses. Other non-animated drawables are drawn into a new ARGB_8888 bitmap whose
 * resource goes back to the given pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.target.Target;

/** Turns a drawable into a bitmap resource; a drawable that holds no bitmap is drawn into a new one. */
public final class BitmapResourceFactory {
    /** Keeps bitmaps that belong to a drawable from being recycled when the resource is released. */
    public static final BitmapPool NO_RECYCLE_POOL = new BitmapPool() {
        // Drops the bitmap instead of keeping it for reuse.
        @Override public void put(Bitmap bitmap) {}
        @Override public void trimMemory(int level) {}
        @Override public void clearMemory() {}
        // Never reuses anything: each get allocates a new bitmap.
        @NonNull @Override public Bitmap get(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
        @NonNull @Override public Bitmap getDirty(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
    };

    @Nullable
    public static Resource<Bitmap> obtain(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // getCurrent resolves a state or level drawable to the one actually shown.
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return BitmapResourceConverter.obtain(((BitmapDrawable) drawable).getBitmap(), NO_RECYCLE_POOL);
        }
        // An animated drawable is not flattened into a single frame; null tells the caller there
        // is no bitmap.
        if (drawable instanceof Animatable) {
            return null;
        }
        // SIZE_ORIGINAL falls back to the intrinsic size. For example, a 48x48 drawable asked for
        // at SIZE_ORIGINAL by 100 gives a 48x100 bitmap.
        int w = width == Target.SIZE_ORIGINAL ? drawable.getIntrinsicWidth() : width;
        int h = height == Target.SIZE_ORIGINAL ? drawable.getIntrinsicHeight() : height;
        // A drawable with no intrinsic size, such as a ColorDrawable, reports -1, so this returns
        // null instead of letting createBitmap fail.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        // Detaches the canvas from the bitmap once drawing is done.
        canvas.setBitmap(null);
        return BitmapResourceConverter.obtain(bitmap, bitmapPool);
    }
}
