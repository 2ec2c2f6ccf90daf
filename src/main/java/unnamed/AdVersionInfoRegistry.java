/*
 * Resolves the SDK version of each supported ad platform: a platform key selects an AdVersion,
 * whose build-config class is loaded by reflection to read its version code and name.
 * getVersionInfo returns null for unknown platforms or an empty class name; otherwise it reflects
 * once and caches the result, so later calls return the same VersionInfo object.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdVersion;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AdVersionInfoRegistry {
    public static final Map<String, AdVersion> adVersions = new HashMap<>();
    public static final String VERSION_CODE_FIELD = StringDecoder.decode("");
    public static final String VERSION_NAME_FIELD = StringDecoder.decode("");
    /**
     * Caches results per platform, failures included, so a platform whose fields cannot be read is
     * not retried.
     */
    public static final Map<String, VersionInfo> versionInfoCache = new HashMap<>();

    static {
        adVersions.put(StringDecoder.decode(""), AdVersion.CSJ);
        adVersions.put(StringDecoder.decode(""), AdVersion.GDT);
        adVersions.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        adVersions.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        adVersions.put(StringDecoder.decode(""), AdVersion.AdTalk);
        adVersions.put(StringDecoder.decode(""), AdVersion.BAIDU);
        adVersions.put(StringDecoder.decode(""), AdVersion.HongYi);
        adVersions.put(StringDecoder.decode(""), AdVersion.OneWay);
        adVersions.put(StringDecoder.decode(""), AdVersion.Plb);
        adVersions.put(StringDecoder.decode(""), AdVersion.Sigmob);
        adVersions.put(StringDecoder.decode(""), AdVersion.TongWan);
        adVersions.put(StringDecoder.decode(""), AdVersion.Tuia);
        adVersions.put(StringDecoder.decode(""), AdVersion.TuiaFox);
        adVersions.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        adVersions.put(StringDecoder.decode(""), AdVersion.WangMai);
        adVersions.put(StringDecoder.decode(""), AdVersion.YiXuan);
        adVersions.put(StringDecoder.decode(""), AdVersion.MUSTANG);
        adVersions.put(StringDecoder.decode(""), AdVersion.CSJMediation);
        adVersions.put(StringDecoder.decode(""), AdVersion.TopOn);
        adVersions.put(StringDecoder.decode(""), AdVersion.Bingomobi);
        adVersions.put(StringDecoder.decode(""), AdVersion.Inmobi);
        adVersions.put(StringDecoder.decode(""), AdVersion.MobTech);
        adVersions.put(StringDecoder.decode(""), AdVersion.Qiooh);
        adVersions.put(StringDecoder.decode(""), AdVersion.OPPO);
        adVersions.put(StringDecoder.decode(""), AdVersion.VIVO);
    }

    public static VersionInfo getVersionInfo(String platform) {
        AdVersion adVersion = adVersions.get(platform);
        if (adVersion == null) {
            return null;
        }
        // Checked only after the platform is known, so unknown keys never enter the cache.
        if (versionInfoCache.containsKey(platform)) {
            return versionInfoCache.get(platform);
        }
        String className = adVersion.getBuildConfigName();
        if (!TextUtils.isEmpty(className)) {
            VersionInfo info = new VersionInfo();
            try {
                final Class<?> buildConfigClass = Class.forName(className);
                // Both fields are looked up and read before either is stored in info, so a failure
                // at any step leaves versionName null.
                final Field codeField = buildConfigClass.getDeclaredField(VERSION_CODE_FIELD);
                final Field nameField = buildConfigClass.getDeclaredField(VERSION_NAME_FIELD);
                codeField.setAccessible(true);
                nameField.setAccessible(true);
                final Object code = codeField.get(null);
                final Object name = nameField.get(null);
                // A field value that is not an Integer or String, or a null code, throws here and
                // falls into the catch branch.
                info.versionCode = (Integer) code;
                info.versionName = (String) name;
                versionInfoCache.put(platform, info);
                return info;
            } catch (Exception ex) {
                //如果获取不到那就给最大值
                info.versionCode = Integer.MAX_VALUE;
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                ex.getMessage();
                // The fallback returned here has versionCode Integer.MAX_VALUE and versionName
                // null, and the finally block caches it.
                return info;
            } finally {
                // Runs on both paths, so success and fallback results alike are cached; on success
                // it repeats the earlier put.
                versionInfoCache.put(platform, info);
            }
        }
        // An empty class name is not cached, so this check repeats on every call for that
        // platform.
        return null;
    }

    public static final class VersionInfo {
        public String versionName;
        /**
         * Holds Integer.MAX_VALUE when the version could not be read.
         */
        public int versionCode;
    }
}
