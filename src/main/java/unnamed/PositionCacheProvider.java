/*
 * Holds the single shared PositionCache, reached through INSTANCE.
 */
package unnamed;

public final class PositionCacheProvider {
    public static final PositionCacheProvider INSTANCE = new PositionCacheProvider();

    public final PositionCache cache = new PositionCache();
}
