/*
 * Pairs an ad loader with the time it was cached and writes that time back onto the loader, so
 * isExpired can rebuild an entry from the loader alone. The time must be on the
 * SystemClock.elapsedRealtime clock, because isTimedOut subtracts it from that clock. compareTo
 * sorts the preferred loader first. isTimedOut picks an expiry in minutes, then rechecks a
 * priority-0 loader against its own expiry if its handler reports it loaded successfully.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.TimeUnit;

/** A cached ad loader together with the time it was cached; entries are ordered by ecpm or priority. */
public class AdCacheEntry implements Comparable {
    public final AdLoader loader;
    public final long loadTime;
    public boolean pending;
    public final String cacheKey;

    /**
     * Writing cacheTime back onto the loader means the loader carries its own cache time for later
     * isExpired calls.
     */
    public AdCacheEntry(AdLoader adLoader, long cacheTime) {
        this.loader = adLoader;
        this.loadTime = cacheTime;
        adLoader.cacheTime = cacheTime;
        this.pending = false;
        this.cacheKey = StringDecoder.decode("") + adLoader.positionId;
    }

    /**
     * A cacheTime of 0 counts as not expired. Otherwise a temporary entry is built with the same
     * time, so the constructor's write-back leaves cacheTime unchanged.
     */
    public static boolean isExpired(AdLoader adLoader) {
        if (adLoader.cacheTime == 0) {
            return false;
        }
        return new AdCacheEntry(adLoader, adLoader.cacheTime).isTimedOut();
    }

    @Override
    public int compareTo(Object obj) {
        AdCacheEntry other = (AdCacheEntry) obj;
        AdLoader adLoader = this.loader;
        AdLoader otherLoader = other.loader;
        if (adLoader == otherLoader) {
            return 0;
        }
        // Applies when both loaders are bidding, both server bidding, or both client bidding. For
        // example, ecpm 5 against 3 gives -1. With equal ecpm, a loadTime of 100 against 200 gives
        // -1, and 300 against 200 gives 1.
        if ((adLoader.isBidding() && otherLoader.isBidding()) || ((adLoader.isServerBidding() && otherLoader.isServerBidding()) || (adLoader.isClientBidding() && otherLoader.isClientBidding()))) {
            // higher ecpm first, on equal ecpm the earlier cached one first
            if (adLoader.getEcpm() > otherLoader.getEcpm()
                    || !(adLoader.getEcpm() < otherLoader.getEcpm()) && this.loadTime <= other.loadTime) {
                return -1;
            }
            return 1;
        } else if (isUnranked(adLoader) || isUnranked(otherLoader)) {
            return adLoader.getEcpm() >= otherLoader.getEcpm() ? -1 : 1;
        } else {
            // Lower priority numbers sort first, so 1 comes before 2. At equal priority the lower
            // weight sorts first, so 3 against 7 gives -1. At equal weight, hashCode breaks the
            // tie, so two distinct loaders seldom compare as 0.
            int priority = adLoader.priority;
            int otherPriority = otherLoader.priority;
            if (priority < otherPriority) {
                return -1;
            }
            if (priority > otherPriority) {
                return 1;
            }
            int weight = adLoader.weight;
            int otherWeight = otherLoader.weight;
            if (weight >= otherWeight) {
                if (weight > otherWeight) {
                    return 1;
                }
                return Integer.compare(adLoader.hashCode(), otherLoader.hashCode());
            }
            return -1;
        }
    }

    /**
     * Priority 0 marks the loader as unranked; a null loader returns false.
     */
    public final boolean isUnranked(AdLoader adLoader) {
        return adLoader != null && adLoader.priority == 0;
    }

    public boolean isTimedOut() {
        boolean unranked = isUnranked(this.loader);
        int expireMinutes;
        if (unranked) {
            // Only unranked loaders with the strategy switch on take cacheExpireMinutes from the
            // ad config. If no config loads, they fall back to the loader's own expireMinutes.
            if (AdStrategyManager.Holder.INSTANCE.isSwitchEnabled()) {
                expireMinutes = AdPositionCache.loadAdConfig() != null ? AdPositionCache.loadAdConfig().cacheExpireMinutes : this.loader.expireMinutes;
            } else {
                expireMinutes = this.loader.expireMinutes;
            }
        } else {
            expireMinutes = this.loader.expireMinutes;
        }
        // For example, 30 minutes is 1,800,000 ms, so an entry cached 1,900,000 ms ago is timed
        // out.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.loadTime;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        boolean timedOut = elapsedRealtime >= timeUnit.toMillis((long) expireMinutes);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        Integer.toHexString(hashCode());
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        XYAdHandler handler = this.loader.handler;
        if (timedOut && unranked) {
            boolean success;
            // With no handler, or in any of these cache and preload modes, only targetHandler is
            // asked whether the load succeeded. Otherwise handler stands in when targetHandler is
            // null.
            if (handler == null || handler.isPushCacheMode() || handler.isStartPreLoadMode()
                    || handler.isPreloadAfterImpressionMode() || handler.isCacheHighEcpmMode()
                    || handler.isFillHighEcpmPoolMode()) {
                AdLoader adLoader = this.loader;
                XYAdHandler targetHandler = adLoader.targetHandler;
                success = targetHandler != null && targetHandler.isSuccessLoader(adLoader);
                StringDecoder.decode("");
            } else {
                AdLoader adLoader = this.loader;
                XYAdHandler targetHandler = adLoader.targetHandler;
                if (targetHandler == null) {
                    targetHandler = adLoader.handler;
                }
                success = targetHandler != null && targetHandler.isSuccessLoader(adLoader);
                StringDecoder.decode("");
            }
            // This changes the result only when the config expiry differed from the loader's. For
            // example, with a 10-minute config, a 30-minute loader expiry and 15 minutes elapsed,
            // the entry is no longer timed out.
            if (success) {
                // a loader that loaded successfully keeps its own expiry time
                timedOut = elapsedRealtime >= timeUnit.toMillis((long) this.loader.expireMinutes);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else if (timedOut) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return timedOut;
    }

    @Override
    public String toString() {
        // Lists the loader's index, priority, weight, adId, source type and ecpm, then the
        // handler's normal cache key, or an empty string when there is no handler.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringBuilderUtils.appendInt(sb, this.loader.index, "");
        StringBuilderUtils.appendInt(sb, this.loader.priority, "");
        StringBuilderUtils.appendInt(sb, this.loader.weight, "");
        StringBuilderUtils.appendString(sb, this.loader.adId, "");
        StringBuilder sb2 = sb.append(this.loader.getSource().getSourceType()).append(StringDecoder.decode(""))
                .append(this.loader.getEcpm()).append('}').append(StringDecoder.decode(""));
        XYAdHandler xyAdHandler = this.loader.handler;
        return StringBuilderUtils.appendToString(sb2, xyAdHandler == null ? "" : xyAdHandler.getNormalCacheKey(), "");
    }
}
