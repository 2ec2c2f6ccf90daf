/*
 * Chooses an ad source for a request from the configuration returned by
 * AdPositionCache.loadAdConfig(). findSourceConfig finds the item either by ad type or by
 * placement id. When the item has no sub-configs, fetchAndStore asks the shared StrategyManager
 * loader to load it. pickSource then walks the item's subs for one whose tags contain the
 * requested tag and whose half-open value range holds the given value, and wraps it in an
 * AdSourceEntry. The strategyManager field is shared static state, set lazily under the class
 * lock.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 请求广告前选择广告源
 */
public class AdSourceSelector {
    public static final String defaultSource = StringDecoder.decode("");
    public static StrategyManager strategyManager;

    /**
     * Returns true only when an item is found and already has at least one sub-config. A load is
     * started only for an item whose subs are empty.
     */
    public static boolean hasSource(int adType, String placementId, int pickType) {
        String unitId = AdUnitIds.unitId;
        AdConfig2.AdConfigItem item = findSourceConfig(adType,
                AdPositionCache.loadAdConfig(), placementId, pickType);
        if (item != null) {
            fetchAndStore(item);
        }

        if (item != null && item.subs != null && item.subs.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 根据指定值选择广告源
     *
     * @param adType      为5时按广告类型查找配置，否则按广告位id查找
     * @param placementId 广告位id，可以为空
     * @param pickType    广告类型
     * @param valueIn     用于匹配区间的值
     */
    public static AdSourceEntry pickSource(int adType, @Nullable String placementId,
                                           int pickType, double valueIn, String sourceTag) {
        String unitId = AdUnitIds.unitId;
        AdConfig2.AdConfigItem item = findSourceConfig(adType,
                AdPositionCache.loadAdConfig(), placementId, pickType);
        if (item != null) {
            fetchAndStore(item);
        }

        boolean noSource = false;
        // A sourceTag equal to the decoded constant is swapped for defaultSource when matching.
        // createSource below still receives the caller's original sourceTag.
        String tag = StringDecoder.decode("").equals(sourceTag) ? defaultSource : sourceTag;

        boolean isFindConfig = item != null && item.subs != null && item.subs.size() > 0;
        if (!isFindConfig) {
            return null;
        }

        AdSourceEntry chosen = null;

        // The first sub, in list order, whose tags contain the tag and whose range holds valueIn
        // wins.
        for (AdConfig2.AdConfigSub sub : item.subs) {
            if (sub.tags == null || sub.tags.size() <= 0
                    || !sub.tags.contains(tag)) {
                continue;
            }
            if (!inRange(valueIn, sub.rangeStart, sub.rangeEnd)) {
                // Records that a tagged sub exists but its range missed. For example, a sub tagged
                // with the tag and covering [0, 10) with valueIn 15 sets this, so null is returned
                // without trying the default-tagged subs.
                noSource = true;
                continue;
            }
            chosen = createSource(item.id, sourceTag, sub, valueIn);
            break;
        }
        // 仅当没有任何配置带有请求的标签时才回退到默认广告源
        if (chosen == null && !noSource) {
            for (AdConfig2.AdConfigSub sub : item.subs) {
                if (sub.tags != null && sub.tags.size() > 0
                        && sub.tags.contains(defaultSource)
                        && inRange(valueIn, sub.rangeStart, sub.rangeEnd)) {
                    chosen = createSource(item.id, sourceTag, sub, valueIn);
                    break;
                }
            }
        }
        return chosen;
    }

    /**
     * 获取并存广告源数据
     */
    public static void fetchAndStore(AdConfig2.AdConfigItem item) {
        // Acts only on items with no sub-configs. Items that already have subs are left as they
        // are.
        if (item.subs == null || item.subs.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StrategyManager manager;
            // Lazily picks up StrategyManager.Holder.INSTANCE once. The class lock keeps
            // concurrent callers from racing on the static field, and each call uses the local
            // copy afterward.
            synchronized (AdSourceSelector.class) {
                if (strategyManager == null) {
                    int initMarker = StrategyManager.initMarker;
                    strategyManager = StrategyManager.Holder.INSTANCE;
                }
                manager = strategyManager;
            }
            String placementId = item.id;
            String name = item.title;
            LoadCallback2 callback = new LoadCallback2(manager, placementId, name);
            manager.loader.load(placementId, name, callback);
        }
    }

    /**
     * Bounds may be given in either order and are normalised first. The range is half-open:
     * inRange(5, 10, 0) checks [0, 10) and is true, while inRange(10, 0, 10) is false. A NaN value
     * is never in range.
     */
    public static boolean inRange(double valueIn, double start, double end) {
        double rangeStart = Math.min(start, end);
        double rangeEnd = Math.max(start, end);
        return valueIn >= rangeStart && valueIn < rangeEnd;
    }

    /**
     * type 为5时按广告类型匹配，否则按广告位id匹配；不支持的 adType 按 -1 处理
     */
    @Nullable
    public static AdConfig2.AdConfigItem findSourceConfig(
            int type, AdConfig2 root, @Nullable String placementId, int adType) {
        if (adType != 1 && adType != 2 && adType != 3
                && adType != 4 && adType != 5 && adType != 6 && adType != 8) {
            adType = -1;
        }

        // With type 5, the first item whose type equals the normalised adType is returned. Any
        // other type matches the placement id exactly and returns null for an empty id.
        if (type == 5) {
            if (root == null || root.items == null || root.items.size() <= 0) {
                return null;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            for (AdConfig2.AdConfigItem item : root.items) {
                if (adType == item.type) {
                    return item;
                }
            }
        } else {
            if (TextUtils.isEmpty(placementId)
                    || root == null || root.items == null) {
                return null;
            }
            for (AdConfig2.AdConfigItem item : root.items) {
                if (placementId.equals(item.id)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static AdSourceEntry createSource(String placementId,
                                             String tagIn, AdConfig2.AdConfigSub sub, double value) {
        AdSourceEntry entry = new AdSourceEntry();
        entry.placementId = placementId;
        // Mirrors the tag substitution in pickSource, storing a decoded name instead of the
        // decoded tag.
        entry.sourceName = StringDecoder.decode("").equals(tagIn)
                ? StringDecoder.decode("") : tagIn;
        entry.group = sub;
        // priority carries the value that was matched against the sub's range.
        entry.priority = value;
        return entry;
    }

    public static final class AdSourceEntry {
        public double minValue;
        public String placementId;
        public String sourceName;
        public String sourceUrl;
        public String sourceTag;
        public AdConfig2.AdConfigSub group;
        public double priority;

        /**
         * The one entryName fills sourceName, sourceUrl and sourceTag, and priority starts equal
         * to minValue.
         */
        public static AdSourceEntry create(String placementId,
                                           double minValue, double maxValue, String entryName) {
            AdSourceEntry entry = new AdSourceEntry();
            entry.placementId = placementId;
            entry.minValue = minValue;
            entry.sourceName = entryName;
            entry.sourceUrl = entryName;
            entry.sourceTag = entryName;
            entry.priority = minValue;
            return entry;
        }
    }
}
