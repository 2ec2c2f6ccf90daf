package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config the server sends and AdPositionCache keeps (AdConfig2 is this class under its other name):
 * which sources each position may use, the pools, the floor prices and the strategy tables.
 */
public class FilterConfig {
    public List<FilterItem> items;
    public List<AdSourceInfo> adSources;
    public PrimeOptions primeOptions;
    public ConfigData configData;

    /** A rule of a position: its id and type, and the source groups it draws from. */
    public static class AdConfigItem {
        public String id;
        public int type;
        public String title;
        public List<AdConfigSub> subs;
        public ArrayList<AdConfigSub> groups;
    }

    /** The sources a position type may not use. */
    public static class FilterItem extends AdConfigItem {
        public int adPositionType;
        public List<String> sources;
    }

    /** The ad sources of a pool position type. */
    public static class AdSourceInfo {
        public int positionType;
        public List<String> sourceIds;
    }

    public static class PrimeOptions {
        public boolean primeEnabled;
    }

    public static class ConfigData {
        public Double floorPrice;
    }

    /** A group of sources of a rule, for an ecpm range, with its strategy slots. */
    public static class AdConfigSub {
        public int level;
        public int order;
        public int depth;
        public double rangeStart;
        public double rangeEnd;
        public List<String> tags;
        public ArrayList<Slot> slots;
    }

    public static class Slot {
        public int index;
        public int count;
        public int priority;
        public int weight;
    }

    /** The timing of an ad slot: how long its ads are cached and a load may take. */
    public static class AdConfigEntry {
        public int slotId;
        public int cacheSeconds;
        public int cacheMinutes;
        public int cacheExpireMinutes;
        public long timeoutMillis;
        public int flowIndex;
        public int poolIndex;
    }

    public static class AdConfigData {
        public List<String> whiteList;
        public boolean autoEnabled;
        public int monitorEnabled;
        public int monitorMode;
        public int cacheMinutes = 10;
        public List<PriceThreshold> priceThresholds;
        public boolean switchOn, enabled;
        public int dailyLimit, totalLimit, sourceMaxCount;
        public List<String> sources;
    }

    public static class PriceThreshold {
        public int positionId;
        public double minEcpm;
    }

    public static class AdStrategySetting {
        public int primaryIndex;
        public int secondaryIndex;
        public int tertiaryIndex;
        public int fallbackIndex;
        public int lastIndex;
    }

    /** The ad sources of a position. */
    public static class AdPositionConfig {
        public String positionId;
        public List<AdSourceConfig> sourceConfigs = new ArrayList<>();
    }

    public static class AdSourceConfig {
        public String sourceKey;
        /** Whether the source's price may be taken from the cache, and that price. */
        public boolean cache;
        public int price;
    }
}
