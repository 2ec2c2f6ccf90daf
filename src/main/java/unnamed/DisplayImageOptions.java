/*
 * Holds one image-loading configuration: what to show while loading, for an empty URI or on
 * failure, caching, scaling, decoding, delay, processors, displayer, handler and sync mode.
 * Callers fill the Builder's public fields directly, since it has no setter methods, then call
 * build(), which copies every field into a DisplayImageOptions whose fields are final.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class DisplayImageOptions {
    public final int stubImageResId;
    public final int imageForEmptyUriResId;
    public final int imageOnFailResId;
    public final Drawable stubImage;
    public final Drawable imageForEmptyUri;
    public final Drawable imageOnFail;
    public final boolean resetViewBeforeLoading;
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;
    public final ImageScaleType imageScaleType;
    public final BitmapFactory.Options decodingOptions;
    public final int delayBeforeLoading;
    public final boolean considerExifParams;
    public final Object extraForDownloader;
    public final BitmapProcessor preProcessor;
    public final BitmapProcessor postProcessor;
    public final BitmapDisplayer displayer;
    public final Handler handler;
    public final boolean syncLoading;

    /**
     * Fields are copied one by one, so changing the builder after build() does not change
     * primitives already taken. Object fields such as decodingOptions and displayer hold the same
     * instances, so changing those objects is seen by every options object built from the builder.
     */
    private DisplayImageOptions(Builder builder) {
        stubImageResId = builder.stubImageResId;
        imageForEmptyUriResId = builder.imageForEmptyUriResId;
        imageOnFailResId = builder.imageOnFailResId;
        stubImage = builder.stubImage;
        imageForEmptyUri = builder.imageForEmptyUri;
        imageOnFail = builder.imageOnFail;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        imageScaleType = builder.imageScaleType;
        decodingOptions = builder.decodingOptions;
        delayBeforeLoading = builder.delayBeforeLoading;
        considerExifParams = builder.considerExifParams;
        extraForDownloader = builder.extraForDownloader;
        preProcessor = builder.preProcessor;
        postProcessor = builder.postProcessor;
        displayer = builder.displayer;
        handler = builder.handler;
        syncLoading = builder.syncLoading;
    }

    /**
     * Each field starts at the default shown, so build() on an untouched builder gives no
     * placeholders, no caching, power-of-two sampling, no delay and a fresh BitmapDisplayer.
     */
    public static class Builder {
        public int stubImageResId = 0;
        public int imageForEmptyUriResId = 0;
        public int imageOnFailResId = 0;
        public Drawable stubImage = null;
        public Drawable imageForEmptyUri = null;
        public Drawable imageOnFail = null;
        public boolean resetViewBeforeLoading = false;
        public boolean cacheInMemory = false;
        public boolean cacheOnDisk = false;
        public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        /**
         * Each Builder creates its own Options instance. Each options object built from this
         * builder shares it.
         */
        public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        public int delayBeforeLoading = 0;
        public boolean considerExifParams = false;
        public Object extraForDownloader = null;
        public BitmapProcessor preProcessor = null;
        public BitmapProcessor postProcessor = null;
        public BitmapDisplayer displayer = new BitmapDisplayer();
        public Handler handler = null;
        public boolean syncLoading = false;

        /**
         * May be called more than once; each call gives a new options object with the builder's
         * current values.
         */
        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
