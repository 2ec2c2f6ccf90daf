/*
 * Resolves a device identifier and memoizes it in the static cachedId. A config switch can force
 * an empty result. Otherwise, when two feature flags are on, it takes a token from a config-file
 * line keyed by the product id. If that gives nothing, it falls back to a secure-settings value
 * read through the Context. Only a non-empty result is reused by later calls.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceIdProvider {

    public static String cachedId = "";

    public static String getDeviceId(final Context context) {
        // Only a non-empty cache short-circuits, so an empty or null value reruns the whole lookup
        // on the next call.
        if (!TextUtils.isEmpty(cachedId)) return cachedId;

        // 是否禁用设备ID
        ConfigProvider2 controlCenter = ServiceRouter.getInstance().getLfProvider();
        // This returns without touching cachedId, so every later call checks the switch again.
        if (controlCenter.isDisableAndroidId()) {
            StringDecoder.decode("");
            return "";
        }

        if (NetworkFilter.enabled) {
            String channelToken = "";

            if (ConfigFileReader.enabled) {
                if (TextUtils.isEmpty(ConfigFileReader.cachedSecondary)) {
                    StringBuilder prefix = StringUtils2.newBuilder(ServiceRouter.getInstance().getLfProvider().getPrdId());
                    prefix.append(ConfigFileReader.separatorPattern);
                    String result = "";
                    String prefixStr = prefix.toString();
                    // The prefix (product id plus separator) sits between two decoded fragments
                    // and is compiled as a regex, so its characters act as pattern syntax; only
                    // the first match is used.
                    Pattern pattern = Pattern.compile(StringDecoder.decode("") + prefixStr + StringDecoder.decode(""));
                    String content = FileHelper.readText(Utils.getApp(), ConfigFileReader.fallbackKey);
                    Matcher matcher = pattern.matcher(content);
                    if (matcher.find()) {
                        String matched = matcher.group();
                        if (!TextUtils.isEmpty(matched)) {
                            // Newlines are stripped before splitting. For example, a match
                            // "P<sep>abc\n" becomes "P<sep>abc" and splits into ["P", "abc"],
                            // giving "abc". Fewer than two fields leaves result empty.
                            String clean = matched.replace("\n", "");
                            final String[] parts = clean.split(ConfigFileReader.separatorPattern);
                            if (parts.length >= 2) {
                                result = parts[1];
                            }
                        }
                    }
                    // An empty result is stored too, but the isEmpty check above makes the file
                    // scan repeat on the next call.
                    ConfigFileReader.cachedSecondary = result;
                }
                channelToken = ConfigFileReader.cachedSecondary;
            }

            if (!TextUtils.isEmpty(channelToken)) cachedId = channelToken;
        }

        // 仍为空时从系统设置读取
        if ((context != null) && TextUtils.isEmpty(cachedId)) {
            // Settings.Secure.getString returns null when the key is absent, which leaves cachedId
            // null and lets a later call retry.
            cachedId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
        }

        return cachedId;
    }

}
