package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/** A bitmap as a Glide resource; recycling hands it back to its pool. */
public class BitmapResourceConverter implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    public BitmapResourceConverter(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    /** The resource of the bitmap, or null without a bitmap. */
    public static BitmapResourceConverter obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return bitmap == null ? null : new BitmapResourceConverter(bitmap, bitmapPool);
    }

    public static BitmapResourceConverter create(Bitmap bitmap, BitmapPool bitmapPool) {
        return obtain(bitmap, bitmapPool);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
