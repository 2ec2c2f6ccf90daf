/*
 * Holds one ad placement's settings, filled either by the long constructor or by a subclass
 * through the protected no-argument constructor. The ID getters send their values through
 * resolveValue. It prefers a non-empty appId, appKey or appSecret from the shared map held by the
 * AdSourceIdConfigManager singleton, keyed by the upper-cased platform key. When that lookup finds
 * nothing usable, it returns the field or default passed in. putValues writes string lists into
 * the headers map.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xiang.yun.common.base.log.LogConfigE;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfig {
    public int adType;
    public boolean canSkip;
    public boolean showOnLockScreen;
    public boolean isEnabled;
    public boolean isClickable;
    public boolean isCached;
    public String appId;
    public String appKey;
    public String title;
    public String description;
    public String fallbackText;
    public String imageUrl;
    public String iconUrl;
    public String clickUrl;
    public String bannerId;
    public String splashId;
    public String rewardId;
    public String interstitialId;
    public String packageName;
    public String deepLink;
    public String category;
    public String versionName;
    public List<String> keywords;
    public int timeoutMs;
    public AdSourceType2 settings;
    public CompletionListener listener;
    /**
     * Header value lists keyed by name; putValues replaces a key's whole list rather than
     * appending to it.
     */
    public Map<String, List<String>> headers;

    /** For AppInitConfig, which sets its fields itself. */
    protected AdConfig() {
    }

    /**
     * Copies only the fields declared above from its arguments. listener is always left null, so a
     * caller that needs one assigns it afterward. headers keeps a reference to the caller's map,
     * so later putValues calls change that same map.
     */
    public AdConfig(int type, boolean isSkipable,
                    String id, String bannerId, String splashId,
                    String interstitialId, String appId, String appKey,
                    String description, String title, String imageUrl,
                    String iconUrl, String clickUrl, String advertiserUrl,
                    String advertiserIconUrl, int lockScreenMode, int enabledMode,
                    String advertiserImageUrl, String advertiserDescription, AdConfigSpec.Option option,
                    AdSourceType2 settings, String advertiserTitle, String advertiserName,
                    String creativeId, String contextActionName, String extraKeys, String extraKey,
                    String rewardId, String gestureBackTitle, String sponsoredHyperlinkName,
                    String sponsoredHyperlinkUrl, String appName, String brandLinkDeeplink,
                    String brandListingDeeplink, String brandLabel, String brandText,
                    boolean showOnLockScreen, String deepLink, String packageName,
                    List<String> keywords, List<String> exclusions, boolean isHyperlinkEnabled,
                    boolean isContextActionEnabled, String category, String versionName,
                    String screenBrightness, String payload, String registrationDate,
                    boolean isSponsoredHyperlink, String extraTitle, String extraDescription,
                    String fallbackText, String extraUrl, boolean isBranded, boolean isEnabled,
                    int linkExpirationTime, boolean isClickable, boolean isTextBranded,
                    String extraLabel, boolean isAlwaysLoadImpressionCallback, int gestureTitle,
                    Class<? extends TrackEventHandler> trackEventHandlerClass, Class<? extends Object> clickBehavior,
                    TypedMarker<String> typedMarker, BooleanHolder<Boolean> enableGestureTitle,
                    AdLoadListener2 adLoadListener, CompletionListener completionListener,
                    Class<? extends Activity> activityClass, Class<? extends ItemMatcher<Runnable>> adReportHandlerClass,
                    AdCache adCache, String extraValue, String extraName, LogConfigE[] supportedCommands,
                    boolean isWeatherAd, int timeoutMs, List<String> hyperlinks, int sponsoredHyperlinkLabel,
                    AdWrapper adWrapper, boolean isHyperlinkOnBottomCornerEnabled, boolean isCached,
                    boolean shakeOnVoiceCommand, Map<String, List<String>> extraHeaders) {
        this.adType = type;
        this.canSkip = isSkipable;
        this.bannerId = bannerId;
        this.splashId = splashId;
        this.interstitialId = interstitialId;
        this.appId = appId;
        this.appKey = appKey;
        this.description = description;
        this.title = title;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.settings = settings;
        this.rewardId = rewardId;
        this.showOnLockScreen = showOnLockScreen;
        this.deepLink = deepLink;
        this.packageName = packageName;
        this.keywords = keywords;
        this.category = category;
        this.versionName = versionName;
        this.fallbackText = fallbackText;
        this.isEnabled = isEnabled;
        this.isClickable = isClickable;
        this.listener = null;
        this.timeoutMs = timeoutMs;
        this.isCached = isCached;
        this.headers = extraHeaders;
    }

    // type: 0 取 appId，1 取 appKey，2 取 appSecret，-1 直接返回默认值
    public final String resolveValue(String defaultValue, String platformKey, int type) {
        // With type -1 the shared config map is never consulted, even when an entry exists for the
        // platform.
        if (type == -1) {
            return defaultValue;
        }

        // The map is state shared through the AdSourceIdConfigManager singleton. A null map is
        // swapped for an empty one so the lookup below simply misses and the default is returned.
        Map<String, AdSourceIDConfig> map = AdSourceIdConfigManager
                .getInstance().adSourceIdConfigs;
        if (map == null) {
            map = new HashMap<>();
        }
        // Lookup is case-insensitive on the caller side: "abc" and "ABC" both resolve to the entry
        // stored under "ABC".
        String key = platformKey.toUpperCase();
        if (map.containsKey(key)) {
            AdSourceIDConfig config = map.get(key);
            if (config != null) {
                String value = null;
                if (type == 0) {
                    value = config.appId;
                } else if (type == 1) {
                    value = config.appKey;
                } else if (type == 2) {
                    value = config.appSecret;
                }
                // A null or empty configured value is treated like a missing entry. For example,
                // type 0 with config.appId equal to "" falls through and returns defaultValue.
                if (!TextUtils.isEmpty(value)) {
                    DebugLog.checkDecodedThree(
                            "", "", "");
                    return value;
                }
            }
        }
        DebugLog.checkDecodedThree("", "", "");
        return defaultValue;
    }

    public String getAppId() {
        // Returns the platform's configured appId when one is non-empty, otherwise this object's
        // appId field.
        return resolveValue(appId, StringDecoder.decode(""), 0);
    }

    /**
     * Returns fallbackText when it is non-empty; otherwise returns a decoded constant in its
     * place.
     */
    public String getDescription() {
        if (TextUtils.isEmpty(fallbackText)) {
            return StringDecoder.decode("");
        }
        return fallbackText;
    }

    public String getSplashId() {
        return resolveValue(splashId, StringDecoder.decode(""), 0);
    }

    //获取appKey
    public String getAppKey() {
        // The default is null, so this returns null unless the shared map holds a non-empty appKey
        // for the platform.
        return resolveValue(null, StringDecoder.decode(""), 1);
    }

    public String getBannerId() {
        return resolveValue(bannerId, StringDecoder.decode(""), 0);
    }

    public String getInterstitialId() {
        return resolveValue(rewardId, StringDecoder.decode(""), 0);
    }

    /**
     * Builds a fresh list from the varargs, so the stored list does not track later writes to the
     * caller's array. Calling it with no values stores an empty list under key, replacing any
     * earlier one.
     */
    public void putValues(String key, String... values) {
        List<String> list = new ArrayList<>();
        if (values.length > 0) {
            list.addAll(Arrays.asList(values));
        }
        headers.put(key, list);
    }

    public String getDefaultAppId() {
        // Like getAppId, but returns null instead of a field value when no non-empty appId is
        // configured.
        return resolveValue(null, StringDecoder.decode(""), 0);
    }
}
