package unnamed;

/** AdPositionCache (the cached ad config and its keys) under the name the ad source code gives it. */
public final class AdUnitIds extends AdPositionCache {
    /** The key the ad units are cached under. */
    public static final String unitId = positionCacheKey;

    public static FilterConfig getFilterConfig() {
        return loadAdConfig();
    }
}
