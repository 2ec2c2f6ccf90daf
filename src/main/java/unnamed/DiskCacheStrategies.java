/*
 * Gives Glide disk cache strategies several names. Seven constants alias DiskCacheStrategy.ALL,
 * which caches both the source data and the transformed result. Three alias AUTOMATIC, which lets
 * Glide choose per data source. Names that alias the same strategy are the same object, so
 * swapping one for another changes nothing.
 */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk cache strategies the app's Glide requests use. */
public final class DiskCacheStrategies {
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy cacheAll = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy CACHED = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy IMAGE_CACHE = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy strategy = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy DEFAULT_STRATEGY = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy STRATEGY_DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
