/*
 * Holds settings as public fields: flush interval, cache size, ignored activity classes, a
 * handler, enabled and debug flags, endpoints, keys and identifiers, with most strings starting
 * empty.
 */
package unnamed;

import java.util.List;

public class SensorsConfig {
    public int flushInterval;
    public ConfigHandler handler;
    public List<Class<?>> ignoredActivities;
    public int maxCacheSize;
    public boolean enabled;
    /** The flag the fallback provider is bound with at launch. */
    public boolean defaultFlag;

    public String serverHost = "";

    /**
     * The event limit is held as the string "200000", not as a number.
     */
    public String maxEvents = "200000";

    public String token = "";

    public String appKey = "";

    public String secret = "";

    public String channel = "";

    public String deviceId = "";

    public String userId = "";

    public String sessionId = "";

    public String version = "";

    public String packageName = "";

    /**
     * The production and test endpoints are the only string fields with non-empty URL defaults.
     */
    public String productionUrl = "https://sensors.analytics.example:4006/sa?project=demo";

    public String testUrl = "http://sensorstest.analytics.example/sa?project=demo_test";

    public String extra = "";

    public boolean debug = false;

    /** The tool SDK's settings that ToolConfigProvider hands on. */
    public int netMode;
    public int channelId;
    public String prdId = "", userAgent = "", productKey = "", appSecret = "", deviceKey = "", secretKey = "", serverKey = "";
}
