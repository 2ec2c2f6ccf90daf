package unnamed;

/** Store and key of the cached ad settings map. */
public final class AdCacheKeys {
    public static final String configKey = "ad_cache_settings";
}
