package unnamed;

/** The device id kept in a local file, one "appId<separator>id" line per app. */
public final class DeviceIdCache {
    public static volatile String cachedDeviceId;
    public static final String separator = "#";
    public static final String cacheFileName = "device_id_cache";
}
