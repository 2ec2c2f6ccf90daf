/*
 * Reads ad configuration from MMKV key-value stores and parses the JSON with fastjson into config
 * beans. A per-position config is looked up first in the position store and then in the in-memory
 * positionConfigMap. The global ad config, the high-eCPM config and the settings come from a
 * second store under fixed keys. Read or parse failures yield null, and all loaders except
 * loadSettings report them through ReportHelper with the raw cached string attached. The nested
 * state classes define the JSON shapes of show counters, each stamped with a creation time.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdPositionCache {
    public static final String positionCacheKey = StringDecoder.decode("");
    public static final transient String positionStoreName =
            StringDecoder.decode("");
    public static final String configStoreName =
            StringDecoder.decode("");
    public static final String adConfigKey = StringDecoder.decode("");
    public static final String settingsKey = StringDecoder.decode("");
    public static final String cacheValidKey = StringDecoder.decode("");
    public static final String cachedTimeKey = StringDecoder.decode("");
    /**
     * These aliases hold the same values as the keys they copy, so reads and writes under either
     * name reach the same store entry.
     */
    public static final String KEY_SOURCE_CONFIG = cachedTimeKey;
    public static final String KEY_CONFIG = adConfigKey;
    public static final String KEY_STRATEGY_SNAPSHOT = "ad_strategy_snapshot";
    public static final String highEcpmConfigKey =
            StringDecoder.decode("");
    public static final String showCountKey = StringDecoder.decode("");
    public static final String sourceShowCountKey =
            StringDecoder.decode("");
    public static final String typeShowCountKey =
            StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final Set<String> positionKeySet = new HashSet<>();
    /**
     * Fallback for getPositionConfig, used only when the persisted store yields nothing for a
     * position.
     */
    public static final Map<String, PositionConfigBean> positionConfigMap =
            new HashMap<String, PositionConfigBean>();


    /**
     * The persisted copy wins. The map is consulted only when the store has no entry for adPos or
     * its JSON fails to parse, and null means neither source knows the position.
     */
    public static PositionConfigBean getPositionConfig(String adPos) {
        PositionConfigBean config = loadPositionConfigFromStore(adPos);
        if (config != null) {
            return config;
        } else {
            return positionConfigMap.get(adPos);
        }
    }

    public static PositionConfigBean loadPositionConfigFromStore(String adPos) {
        PositionConfigBean config = null;
        String cacheString = null;
        try {
            cacheString =
                    MmkvStore.getMmkv(positionStoreName).decodeString(adPos, null);
            // A missing key returns null at once without a report, so absence is not treated as
            // corruption.
            if (cacheString == null) return null;
            config = JSON.parseObject(cacheString,
                    PositionConfigBean.class);
        } catch (Exception e) {
            // The report carries both the position id and the raw string, so the exact bad entry
            // can be traced.
            AdPosResult adPosResult1 = new AdPosResult();
            adPosResult1.adposId = adPos;
            adPosResult1.resultInfo = cacheString;
            adPosResult1.errorType =
                    StringDecoder.decode("");
            ReportHelper.reportError(adPosResult1);
        }
        if (config != null) {
            // Flags beans that came from the position store, so callers can tell them apart from
            // map entries.
            config.setConfigFromCache(true);
        }
        return config;
    }

    /**
     * Per-position show counts keyed by position id, plus the snapshot's creation time; the
     * JSONField names fix the serialized keys to the field names.
     */
    public static class PositionShowCountState {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;

    }

    /**
     * Show counts keyed by integer ad type: totals, today's counts, and today's counts excluding
     * one source.
     */
    public static class TypeShowCountState {
        //广告类型: 总展示次数、天展示次数
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Today's show counts keyed by source name, with the snapshot's creation time.
     */
    public static class SourceShowCountState {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Unlike the position loader, this does not return early on a missing key; the stored string
     * goes straight to the parser.
     */
    public static AdConfig2 loadAdConfig() {
        String cacheString = null;
        AdConfig2 config = null;
        try {
            cacheString =
                    MmkvStore.getMmkv(configStoreName).decodeString(adConfigKey, null);
            config = JSON.parseObject(cacheString,
                    AdConfig2.class);
        } catch (Exception e) {
            AdPosResult adPosResult1 = new AdPosResult();
            adPosResult1.resultInfo = cacheString;
            adPosResult1.errorType =
                    StringDecoder.decode("");
            ReportHelper.reportError(adPosResult1);
        }
        return config;
    }

    /**
     * Same pattern as loadAdConfig, but for the high-eCPM key in the same store.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        String cacheString = null;
        HighEcpmPositionConfigBean config = null;
        try {
            cacheString =
                    MmkvStore.getMmkv(configStoreName).decodeString(highEcpmConfigKey, null);
            config = JSON.parseObject(cacheString,
                    HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdPosResult adPosResult1 = new AdPosResult();
            adPosResult1.resultInfo = cacheString;
            adPosResult1.errorType =
                    StringDecoder.decode("");
            ReportHelper.reportError(adPosResult1);
        }
        return config;
    }

    /**
     * Any failure here is swallowed silently and returns null. decodeString is called without a
     * default argument.
     */
    public static AdCacheEntry2 loadSettings() {
        AdCacheEntry2 config = null;
        try {
            String cacheString =
                    MmkvStore.getMmkv(configStoreName).decodeString(settingsKey);
            config = JSON.parseObject(cacheString,
                    AdCacheEntry2.class);
        } catch (Exception e) {

        }
        return config;
    }

    /**
     * Checks SettingsCache's own store and key, not configStoreName. Only non-emptiness is tested,
     * so a malformed but non-empty string still counts as cached.
     */
    public static boolean hasCachedConfig() {

        String cacheString = null;
        boolean hadSettings = false;
        try {
            cacheString =
                    MmkvStore.getMmkv(SettingsCache.mmkvPrefix)
                            .decodeString(SettingsCache.cacheKey, null);
            if (!TextUtils.isEmpty(cacheString)) {
                hadSettings = true;
            }
        } catch (Exception e) {
            AdPosResult adPosResult1 = new AdPosResult();
            adPosResult1.resultInfo = cacheString;
            adPosResult1.errorType =
                    StringDecoder.decode("");
            ReportHelper.reportError(adPosResult1);
            hadSettings = false;
        }
        return hadSettings;
    }
}
