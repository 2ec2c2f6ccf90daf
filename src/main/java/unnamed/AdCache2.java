/*
 * Caches ad-source configs in a static map, keyed first by ad unit and then by source type, and
 * keeps a last-load timestamp for each position. getCachedPrice walks unit, then source, then
 * entry, and returns the entry's price, or null at the first missing level. hasCache is a null
 * test on that result. isCacheValid reads the same price as a lifetime in seconds and compares it
 * with the time elapsed since the position's last load. Both maps are plain static HashMaps shared
 * by every caller.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

public class AdCache2 {
    public static final String logTag = StringDecoder.decode("");
    /**
     * Keyed by the loader's positionId. The values must come from SystemClock.elapsedRealtime,
     * because isCacheValid subtracts them from that clock.
     */
    public static final Map<String, Long/*lastLoadTime*/> lastLoadTimes = new HashMap<>();
    /**
     * The outer key is the loader's configId as a string; the inner key is the ad source type.
     */
    public static final Map<String, Map<String/*ad source*/, AdConfig2.AdSourceConfig>> cache = new HashMap<>();

    /**
     * 从缓存获取指定广告源的缓存数据
     */
    public static Integer getCachedPrice(AdLoader adLoader, boolean printLog) {
        if (cache.size() == 0) {
            if (printLog) {
                String id = StringDecoder.decode("");
                String adUnitId = adLoader.adCodeId;
                String cacheId = StringDecoder.decode("");
            }
            return null;
        }
        // The unit lookup uses configId, while lastLoadTimes uses positionId, so the two maps are
        // keyed differently.
        String adUnitId = String.valueOf(adLoader.configId);
        String originSource = adLoader.getAdSource().getSourceType();
        // Bidding and cache loaders accept only entries whose cache flag is set. Other loaders get
        // the price even when the flag is false.
        boolean needValid = adLoader.isBiddingLoader() || adLoader.isCacheLoader();

        Map<String/*ad source*/, AdConfig2.AdSourceConfig> adUnitCache = cache.get(adUnitId);
        if (null == adUnitCache || adUnitCache.size() == 0) {
            if (printLog) {
                DebugLog.logBrief("",
                        "", "");
            }
            return null;
        }

        AdConfig2.AdSourceConfig cacheEntry = adUnitCache.get(originSource);
        if (null == cacheEntry) {
            if (printLog) {
                DebugLog.logDetail("", "",
                        "",
                        "");
            }
            return null;
        }

        if (!cacheEntry.cache && needValid) {
            if (printLog) {
                DebugLog.logDetail("", "",
                        "", "");
            }
            return null;
        }

        if (printLog) {
            DebugLog.logDetail("", "",
                    "", "");
        }

        return cacheEntry.price;
    }


    /**
     * 判断是否存在缓存
     */
    public static boolean hasCache(AdLoader adLoader) {
        Integer cachePrice = getCachedPrice(adLoader,false);
        return cachePrice != null;
    }

    /**
     * 根据上次加载时间与缓存时长判断缓存是否仍有效
     */
    public static boolean isCacheValid(AdLoader adLoader) {
        // A position with no recorded load is never valid, whatever the cache holds.
        Long lastLoadTime = lastLoadTimes.get(adLoader.positionId);
        if (lastLoadTime == null) {
            DebugLog.logDetail("", "", "",
                    "");
            return false;
        }

        Integer cachedPrice = getCachedPrice(adLoader, true);
        // The cached price is taken as seconds. For example, a price of 30 gives 30000 ms, so a
        // load 20000 ms ago is still valid. With no price the limit is 0, so the cache is valid
        // only if no time has passed.
        long timeMills = cachedPrice != null ? cachedPrice.intValue() * 1000L : 0L;
        boolean valid = SystemClock.elapsedRealtime() - lastLoadTime.longValue() <= timeMills;
        String id2 = StringDecoder.decode("");
        String adUnitId2 = StringDecoder.decode("");
        String priceInfo = StringDecoder.decode("");
        String priceInfoValue = StringDecoder.decode("");
        String id3 = StringDecoder.decode("");
        String checkResult = StringDecoder.decode("");
        return valid;
    }

}
