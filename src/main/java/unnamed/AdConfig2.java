package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ad config the server sends (a FilterConfig), with its strategy settings and position tables. */
public class AdConfig2 extends FilterConfig {
    public AdConfigData data;
    public AdConfigData adConfigData;
    public List<String> allowList;
    public Integer maxCount;
    public int retryCount;
    public String floorPrice;
    public String ratio;
    public String encryptedConfig;
    public String strategyKey;
    public int extraPriority = 3;
    public int cacheExpireMinutes;
    public List<AdConfigEntry> slots;
    public List<AdPositionConfig> positions;
    public ArrayList<AdConfigItem> primarySections;
    public ArrayList<AdConfigItem> secondarySections;
    public AdStrategySetting strategySetting;
}
