package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The start-up parameters of the app's ad and device-id SDK layer, in the order AppInitHelper hands them over. */
public class AppConfig {
    /** Whether the last configured app is a debug build. */
    public static boolean isDebug;

    public int netMode;
    public String productId, appVersion, channel, appName, sourceId, serverHost, serverPath;
    public String defaultDeviceId = "";
    public String currentId;
    public String versionCodeText;
    public boolean strategyEnabled;
    public boolean enabled;
    public CompletionListener completionListener;
    private final boolean debug;
    private final String platformAppId, platformAppKey;
    /** The ad platforms registered at start-up: name to app id and key. */
    public final Map<String, String[]> platforms = new HashMap<>();

    public AppConfig(Object... values) {
        netMode = values[0] instanceof Integer ? (Integer) values[0] : 0;
        productId = text(values, 4);
        appVersion = text(values, 7);
        platformAppId = text(values, 8);
        platformAppKey = text(values, 9);
        channel = text(values, 10);
        appName = text(values, 12);
        sourceId = text(values, 14);
        serverHost = text(values, 37);
        serverPath = text(values, 38);
        debug = values.length > 54 && Boolean.TRUE.equals(values[54]);
        isDebug = debug;
    }

    private static String text(Object[] values, int index) {
        return index < values.length && values[index] instanceof String ? (String) values[index] : null;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void registerPlatform(String name, String appId) {
        registerPlatform(name, appId, null);
    }

    public void registerPlatform(String name, String appId, String appKey) {
        platforms.put(name, new String[]{appId, appKey});
    }

    public String getPlatformAppId() {
        return platformAppId;
    }

    public String getPlatformAppKey() {
        return platformAppKey;
    }

    /** The app ids of further ad platforms: none are configured here. */
    public String getPrimaryAppId() {
        return null;
    }

    public String getSecondaryAppId() {
        return null;
    }

    public String getTertiaryAppId() {
        return null;
    }

    /** The key of the device-id SDK: none here, so that SDK is not started. */
    public String getDeviceSdkKey() {
        return null;
    }
}
