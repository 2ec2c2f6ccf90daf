/*
 * Resolves the app's channel name and numeric channel id and keeps them in static fields, so later
 * calls return the stored values without repeating the work. Each lookup first tries a cached
 * config value when NetworkFilter is enabled. It then reads from the installed APK file. Last, it
 * scans the APK's zip entries for one whose name starts with a decoded prefix. The channel name
 * falls back to the package config's default channel, and the id falls back to a decoded constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Channel utils
 */

public class ChannelUtils {
    /**
     * Resolved channel name; once it is non-empty, getChannel returns it at once.
     */
    public static String channel;
    /**
     * Channel id kept as text and parsed with Integer.parseInt on every getChannelId call.
     */
    public static String channelIdText;
    /**
     * Name of the matching APK zip entry: null means no scan has run yet, and an empty string
     * means a scan found no match.
     */
    public static String channelEntry;

    /**
     * Default channel from the package config
     */
    public static String defaultChannel;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Read once during class initialization, so ConfigManager must already be able to serve
        // the package config when ChannelUtils is first touched.
        defaultChannel = ConfigManager.getInstance().getPkgConfigBean().getDefaultChannel();
    }

    /**
     * Returns the channel, looked up in the cached value, the APK and the
     * channel entry in turn, falling back to the default channel.
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        // Use the cached channel when available
        if (NetworkFilter.enabled) {
            // The cached value is returned without being stored in channel, so this lookup repeats
            // on each call while the filter stays enabled.
            String channelCache = ConfigFileReader.getCachedSecondary();
            if (!TextUtils.isEmpty(channelCache)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return channelCache;
            }
        }

        // Read the channel from the APK
        channel = DeviceInfoHelper.readApkChannel(context);
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (TextUtils.isEmpty(channel)) {
            // Scans at most once; scanChannelEntry leaves channelEntry at least empty, so the
            // split below gets a non-null string.
            if (channelEntry == null) {
                scanChannelEntry(context);
            }

            // The limit of 2 splits only at the first separator. A name "P<sep>a<sep>b" gives
            // ["P", "a<sep>b"] and keeps everything after the first separator; a name without the
            // separator gives one element and leaves channel empty.
            String[] channelArray = channelEntry.split(StringDecoder.decode(""), 2);
            if (channelArray.length >= 2) {
                channel = channelArray[1];

            }

            // Covers both an entry without a separator and an empty text after the separator.
            if (TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        return channel;
    }

    /**
     * Get channel id
     */
    public static int getChannelId(Context context) {
        if (!TextUtils.isEmpty(channelIdText)) {
            return Integer.parseInt(channelIdText);
        }

        // Use the cached channel id when available
        if (NetworkFilter.enabled) {
            String channelIdCache;
            // When ConfigFileReader is disabled the cache counts as empty, and the lookup falls
            // through to the APK.
            if (!ConfigFileReader.enabled) {
                channelIdCache = "";
            } else {
                // Fills cachedPrimary lazily with the secondary key, so the config file is read
                // again only while the stored value stays empty.
                if (TextUtils.isEmpty(ConfigFileReader.cachedPrimary)) {
                    ConfigFileReader.cachedPrimary = ConfigFileReader.readConfigValue(ConfigFileReader.secondaryKey);
                }
                channelIdCache = ConfigFileReader.cachedPrimary;
            }
            if (!TextUtils.isEmpty(channelIdCache)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return Integer.parseInt(channelIdCache);
            }
        }

        // Key for the channel id in the JSON map read from the APK.
        String channelKey = StringDecoder.decode("");
        ApplicationInfo appInfo;
        String apkPath;
        Map<String, String> channelIdMap;
        // Any failure while getting the application info, or a null info, leaves apkPath null, so
        // the map read is skipped.
        try {
            appInfo = context.getApplicationInfo();
            apkPath = appInfo != null ? appInfo.sourceDir : null;
        } catch (Throwable e) {
            apkPath = null;
        }
        channelIdMap = TextUtils.isEmpty(apkPath) ? null : CompatUtils.readJsonMap(new File(apkPath));
        channelIdText = channelIdMap != null ? channelIdMap.get(channelKey) : null;

        StringDecoder.decode("");
        StringDecoder.decode("");
        // The fallback constant is stored in channelIdText, so later calls parse it without a new
        // scan.
        if (TextUtils.isEmpty(channelIdText)) {
            scanChannelEntry(context);
            if (TextUtils.isEmpty(channelIdText)) {
                channelIdText = StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        return Integer.parseInt(channelIdText);
    }

    /**
     * Scans the entries of the APK file for the channel entry
     */
    public static synchronized void scanChannelEntry(Context context) {
        // Synchronized, so concurrent callers never scan the APK in parallel.
        String path = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(path);
            Enumeration<?> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) enumeration.nextElement();
                String entryName = entry.getName();
                // Every match overwrites channelEntry, so when several entries match, the one
                // listed last in the zip is kept.
                if (entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Marks the scan as done even after an IOException, so getChannel's null check does
            // not start another scan.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }
}
