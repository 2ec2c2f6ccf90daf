/*
 * Builds analytics reports about ad positions and sends them. Each static report method fills an
 * org.json JSONObject from an AdPosition and any codes or messages it is given, mostly starting
 * from fillEventBody or fillBaseFields. It then passes the object to the shared instance's
 * sendReport. sendReport calls buildReportObject, which copies the device and app parameters
 * captured once in the constructor, adds session, city and time, and merges in the event fields.
 * The result goes to the ReportSender for the current process. applyPositionConfig copies limit
 * settings onto an AdPosition, and the timing and detail reports later read them back.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter {
    public static String defaultTag = StringDecoder.decode("");
    /**
     * Maps a result code to the message text that reportLoadFailure expects for two event types.
     * An entry may hold several accepted messages joined by a separator, and the text is split
     * when it is checked. A code missing from this map makes that failure unreported.
     */
    public static final Map<Integer, String> errorMessages = new HashMap<>();
    public final Map<String, Object> commonParams;

    static {
        // Filled once at class load and only read afterwards, by the message filter in
        // reportLoadFailure.
        errorMessages.put(310001, StringDecoder.decode(""));
        errorMessages.put(40021, StringDecoder.decode(""));
        errorMessages.put(40006, StringDecoder.decode(""));
        errorMessages.put(40004, StringDecoder.decode(""));
        errorMessages.put(40003, StringDecoder.decode(""));
        errorMessages.put(20001, StringDecoder.decode(""));
        errorMessages.put(6000, StringDecoder.decode(""));
        errorMessages.put(5004, StringDecoder.decode(""));
        // An empty expected text skips the message comparison, so for code 200 any message passes
        // the filter and the failure is reported.
        errorMessages.put(200, "");
    }

    /**
     * The JVM initializes this holder on first use, so the constructor and its reads of package
     * and display data run when the first report is sent, not when ErrorReporter loads. Every
     * static report method reaches the instance through INSTANCE.
     */
    public static class InstanceHolder {
        public static final ErrorReporter INSTANCE = new ErrorReporter(null);
    }

    public ErrorReporter(InitParams initParams) {
        // Several sources below are stored twice under two keys with the same value: OS release,
        // manufacturer, model, version name and the two screen sizes.
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // A null Build.VERSION.RELEASE is replaced by a fixed decoded string, so these keys are
        // always present.
        hashMap.put(StringDecoder.decode(""), Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : StringDecoder.decode(""));
        hashMap.put(StringDecoder.decode(""), Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : StringDecoder.decode(""));
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getManufacturerName());
        hashMap.put(StringDecoder.decode(""), DeviceUtils.getManufacturerName());
        hashMap.put(StringDecoder.decode(""), Build.BRAND);
        String model = Build.MODEL;
        // A null or empty model gets a fixed decoded value. Otherwise the model is trimmed, so
        // leading or trailing spaces never reach a report.
        if (TextUtils.isEmpty(model)) {
            hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            hashMap.put(StringDecoder.decode(""), model.trim());
            hashMap.put(StringDecoder.decode(""), model.trim());
        }
        // Looks up the app's own package. If the lookup throws, the version fields are left out of
        // every report, because this map is built only once.
        try {
            PackageInfo packageInfo = AppBootstrap.getApp().getPackageManager()
                    .getPackageInfo(AppBootstrap.getApp().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            hashMap.put(StringDecoder.decode(""), versionName);
            hashMap.put(StringDecoder.decode(""), versionCode);
            hashMap.put(StringDecoder.decode(""), versionName);
        } catch (Exception ignored) {
        }
        // These DisplayMetrics sizes are only reported if the real-size lookup below throws. Until
        // then they are just starting values.
        DisplayMetrics displayMetrics = AppBootstrap.getApp().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            // getRealSize returns the full physical pixel size. DeviceUtils uses the rotation
            // together with width and height to choose a value for each of two modes, and each
            // value is stored under two keys.
            Display defaultDisplay = ((WindowManager) AppBootstrap.getApp().getSystemService(StringDecoder.decode("")))
                    .getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            widthPixels = point.x;
            heightPixels = point.y;
            hashMap.put(StringDecoder.decode(""), DeviceUtils.selectForOtherMode(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(""), DeviceUtils.selectForMode(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(""), DeviceUtils.selectForOtherMode(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(""), DeviceUtils.selectForMode(rotation, widthPixels, heightPixels));
        } catch (Exception ignored) {
            // If the exception came from a DeviceUtils call, widthPixels and heightPixels already
            // hold the real size. If the service lookup or getRealSize threw, they still hold the
            // DisplayMetrics values, and no rotation adjustment is applied.
            hashMap.put(StringDecoder.decode(""), Integer.valueOf(widthPixels));
            hashMap.put(StringDecoder.decode(""), Integer.valueOf(heightPixels));
            hashMap.put(StringDecoder.decode(""), Integer.valueOf(widthPixels));
            hashMap.put(StringDecoder.decode(""), Integer.valueOf(heightPixels));
        }
        // Channel code, the fixed number 30006 and three fixed strings complete the shared set.
        hashMap.put(StringDecoder.decode(""), AppBootstrap.getChannelCode());
        hashMap.put(StringDecoder.decode(""), 30006);
        hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // buildReportObject copies this map into a new JSONObject for each report, so per-report
        // additions never change it.
        this.commonParams = Collections.unmodifiableMap(hashMap);
    }

    /**
     * Writes fillBaseFields first, then the event fields. Most optional values are written only
     * when non-empty, so a missing value means a missing key rather than an empty one.
     * JSONException is caught here, so after a failed put the caller still receives a partly
     * filled json and carries on.
     */
    public static void fillEventBody(AdPosition adPosition, JSONObject json) {
        fillBaseFields(adPosition, json);
        try {
            json.put(StringDecoder.decode(""), adPosition.eventName);
            json.put(StringDecoder.decode(""), adPosition.sendTime);
            json.put(StringDecoder.decode(""), adPosition.orderIndex);
            json.put(StringDecoder.decode(""), adPosition.pageIndex);
            json.put(StringDecoder.decode(""), adPosition.stgId);
            json.put(StringDecoder.decode(""), adPosition.stgName);
            json.put(StringDecoder.decode(""), adPosition.crowdId);
            json.put(StringDecoder.decode(""), adPosition.moduleId);
            json.put(StringDecoder.decode(""), adPosition.moduleName);
            json.put(StringDecoder.decode(""), adPosition.eventType);
            // -1 means no ecpm. Only that value is omitted: an ecpm of 0 is still written.
            long ecpm = adPosition.ecpm;
            if (ecpm != -1) {
                json.put(StringDecoder.decode(""), ecpm);
            }
            // ecpmValue stays null unless the strategy switch is on and the cached AdConfig
            // supplies a value further down.
            Double ecpmValue = null;
            if (!TextUtils.isEmpty(null)) {
                json.put(StringDecoder.decode(""), (Object) null);
            }
            if (!TextUtils.isEmpty(null)) {
                json.put(StringDecoder.decode(""), (Object) null);
            }
            if (!TextUtils.isEmpty(adPosition.sessionId)) {
                json.put(StringDecoder.decode(""), adPosition.sessionId);
            }
            if (!TextUtils.isEmpty(adPosition.traceId)) {
                json.put(StringDecoder.decode(""), adPosition.traceId);
            }
            if (!TextUtils.isEmpty(adPosition.requestTag)) {
                json.put(StringDecoder.decode(""), adPosition.requestTag);
            }
            if (!TextUtils.isEmpty(adPosition.userTag)) {
                json.put(StringDecoder.decode(""), adPosition.userTag);
            }
            if (!TextUtils.isEmpty(adPosition.sceneName)) {
                json.put(StringDecoder.decode(""), adPosition.sceneName);
            }
            if (!TextUtils.isEmpty(adPosition.sourceTag)) {
                json.put(StringDecoder.decode(""), adPosition.sourceTag);
            }
            if (!TextUtils.isEmpty(adPosition.errorDetail)) {
                json.put(StringDecoder.decode(""), adPosition.errorDetail);
            }
            // These counters and prices are written on every call, even when they still hold their
            // defaults.
            json.put(StringDecoder.decode(""), adPosition.winPrice);
            json.put(StringDecoder.decode(""), adPosition.winPriceUnit);
            json.put(StringDecoder.decode(""), adPosition.loadCount);
            String sdkVersion = adPosition.sdkVersion;
            if (!TextUtils.isEmpty(sdkVersion)) {
                json.put(StringDecoder.decode(""), sdkVersion);
            }
            json.put(StringDecoder.decode(""), adPosition.showCount);
            json.put(StringDecoder.decode(""), adPosition.priority);
            json.put(StringDecoder.decode(""), adPosition.clickCount);
            json.put(StringDecoder.decode(""), adPosition.cacheCount);
            json.put(StringDecoder.decode(""), adPosition.sourceName);
            json.put(StringDecoder.decode(""), adPosition.extraText);
            json.put(StringDecoder.decode(""), adPosition.adTag);
            if (!TextUtils.isEmpty(adPosition.channelTag)) {
                json.put(StringDecoder.decode(""), adPosition.channelTag);
            }
            // The key field is written only together with its value field, when the value is
            // non-empty. An empty key paired with a non-empty value is still written.
            if (!TextUtils.isEmpty(adPosition.extraValue)) {
                json.put(StringDecoder.decode(""), adPosition.extraKey);
                json.put(StringDecoder.decode(""), adPosition.extraValue);
            }
            if (!TextUtils.isEmpty(adPosition.secondaryValue)) {
                json.put(StringDecoder.decode(""), adPosition.secondaryKey);
                json.put(StringDecoder.decode(""), adPosition.secondaryValue);
            }
            // isLocal is written whatever the switch reads. The switch only controls the cached
            // ecpm value below.
            boolean isSwitchOn = AdStrategyManager.isSwitchOn();
            json.put(StringDecoder.decode(""), adPosition.isLocal);
            // A missing link in the chain (no cached config, no data, or a null value) leaves the
            // key out instead of failing.
            if (isSwitchOn) {
                AdConfig loadAdConfig = AdPositionCache.loadAdConfig();
                if (loadAdConfig != null) {
                    AdConfig.AdConfigData adConfigData = loadAdConfig.data;
                    if (adConfigData != null) {
                        ecpmValue = adConfigData.ecpmValue;
                    }
                }
                if (ecpmValue != null) {
                    json.put(StringDecoder.decode(""), ecpmValue.doubleValue());
                }
            }
            json.put(StringDecoder.decode(""), adPosition.algStrategy);
            if (!TextUtils.isEmpty(adPosition.predictEcpmText)) {
                json.put(StringDecoder.decode(""), adPosition.predictEcpmText);
            }
            // The early return only skips this last put, because nothing follows it in the method.
            if (TextUtils.isEmpty(adPosition.predictId)) {
                return;
            }
            json.put(StringDecoder.decode(""), adPosition.predictId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null adPosition sends nothing. The body is the event body plus the code, detail and reason
     * when they are non-empty, and the slot and request fields. Then extraJson and the extra
     * fields are added, including extraFlag. If any put throws, the whole report is dropped before
     * it is sent.
     */
    public static void reportFailure(AdPosition adPosition, String reason, int code, String detail) {
        if (adPosition == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillEventBody(adPosition, json);
            json.put(StringDecoder.decode(""), code);
            if (!TextUtils.isEmpty(detail)) {
                json.put(StringDecoder.decode(""), detail);
            }
            if (!TextUtils.isEmpty(reason)) {
                json.put(StringDecoder.decode(""), reason);
            }
            if (!TextUtils.isEmpty(adPosition.placeholderTag)) {
                json.put(StringDecoder.decode(""), adPosition.placeholderTag);
            }
            json.put(StringDecoder.decode(""), adPosition.adSlotTag);
            json.put(StringDecoder.decode(""), adPosition.adSlotName);
            json.put(StringDecoder.decode(""), adPosition.requestId);
            json.put(StringDecoder.decode(""), adPosition.startTimeMs);
            // The cast picks JSONObject.put(String, Object). A null floorPriceExtra leaves the key
            // out.
            if (adPosition.floorPriceExtra != null) {
                json.put(StringDecoder.decode(""), (Object) adPosition.floorPriceExtra);
            }
            // -1.0 marks an unset floor ecpm, so only real values are reported.
            if (adPosition.floorEcpm != -1.0d) {
                json.put(StringDecoder.decode(""), adPosition.floorEcpm);
            }
            json.put(StringDecoder.decode(""), adPosition.fromCache);
            json.put(StringDecoder.decode(""), adPosition.loadSource);
            JSONObject extraJson = adPosition.extraJson;
            if (extraJson != null) {
                // Caller-supplied extraJson fields are merged in by DeviceUtils.copyJsonFields
                // after the fixed fields have been written.
                DeviceUtils.copyJsonFields(extraJson, json);
            }
            // Passing true also writes extraFlag. reportLoadFailure passes false and so leaves
            // extraFlag out.
            fillExtraFields(json, adPosition, true);
            InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies AdRequestRecord fields into json. JSONException is passed up, so the caller's catch
     * decides what happens to a partly filled object.
     */
    public static void fillPositionFields(AdRequestRecord adRequestRecord, JSONObject json)
            throws JSONException {
        json.put(StringDecoder.decode(""), adRequestRecord.appId);
        json.put(StringDecoder.decode(""), adRequestRecord.placementId);
        json.put(StringDecoder.decode(""), adRequestRecord.networkType);
        json.put(StringDecoder.decode(""), adRequestRecord.requestId);
        json.put(StringDecoder.decode(""), adRequestRecord.errorCode);
        json.put(StringDecoder.decode(""), adRequestRecord.platformName);
        // When adType is empty, appId and requestId are written under the two keys that otherwise
        // hold adType and screenName.
        if (TextUtils.isEmpty(adRequestRecord.adType)) {
            json.put(StringDecoder.decode(""), adRequestRecord.appId);
            json.put(StringDecoder.decode(""), adRequestRecord.requestId);
        } else {
            json.put(StringDecoder.decode(""), adRequestRecord.adType);
            json.put(StringDecoder.decode(""), adRequestRecord.screenName);
        }
        json.put(StringDecoder.decode(""), adRequestRecord.sourceName);
        json.put(StringDecoder.decode(""), adRequestRecord.extra);
        json.put(StringDecoder.decode(""), adRequestRecord.sceneId);
        json.put(StringDecoder.decode(""), adRequestRecord.weight);
        json.put(StringDecoder.decode(""), adRequestRecord.ecpm);
        json.put(StringDecoder.decode(""), adRequestRecord.priceValue);
    }

    /**
     * A null adPosition sends nothing. This event carries cost, order number and load timing from
     * getLoadElapsed, and it does not call fillExtraFields.
     */
    public static void reportAdEvent(AdPosition adPosition) {
        if (adPosition == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillEventBody(adPosition, json);
            json.put(StringDecoder.decode(""), adPosition.costValue);
            json.put(StringDecoder.decode(""), adPosition.orderNo);
            json.put(StringDecoder.decode(""), adPosition.requestId);
            json.put(StringDecoder.decode(""), adPosition.startTimeMs);
            if (adPosition.floorPriceExtra != null) {
                json.put(StringDecoder.decode(""), (Object) adPosition.floorPriceExtra);
            }
            json.put(StringDecoder.decode(""), adPosition.getLoadElapsed());
            json.put(StringDecoder.decode(""), adPosition.showTimes);
            if (adPosition.extraMap != null) {
                json.put(StringDecoder.decode(""), adPosition.extraMap);
            }
            JSONObject extraJson = adPosition.extraJson;
            if (extraJson != null) {
                DeviceUtils.copyJsonFields(extraJson, json);
            }
            InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most report methods there is no early return for null. A null adPosition throws
     * NullPointerException at the first field read, outside the JSONException catch, so callers
     * must pass a non-null position. fillExtraFields runs before the event fields are written.
     */
    public static void reportAdTimings(AdPosition adPosition, long requestCost, long fillCost, long totalCost) {
        JSONObject json = new JSONObject();
        try {
            fillBaseFields(adPosition, json);
            fillExtraFields(json, adPosition, true);
            json.put(StringDecoder.decode(""), adPosition.eventName);
            json.put(StringDecoder.decode(""), adPosition.sendTime);
            json.put(StringDecoder.decode(""), adPosition.stgId);
            json.put(StringDecoder.decode(""), adPosition.stgName);
            json.put(StringDecoder.decode(""), adPosition.crowdId);
            json.put(StringDecoder.decode(""), adPosition.moduleId);
            json.put(StringDecoder.decode(""), adPosition.moduleName);
            json.put(StringDecoder.decode(""), adPosition.eventType);
            int dataCode = adPosition.dataCode;
            json.put(StringDecoder.decode(""), dataCode);
            // A dataCode of 0 reports price and unit as 0 whatever they hold. For example,
            // dataCode 0 with winPrice 12 reports 0, while dataCode 1 reports 12.
            if (dataCode == 0) {
                json.put(StringDecoder.decode(""), 0);
                json.put(StringDecoder.decode(""), 0);
            } else {
                json.put(StringDecoder.decode(""), adPosition.winPrice);
                json.put(StringDecoder.decode(""), adPosition.winPriceUnit);
            }
            json.put(StringDecoder.decode(""), adPosition.costValue);
            json.put(StringDecoder.decode(""), adPosition.orderNo);
            json.put(StringDecoder.decode(""), adPosition.clickCount);
            json.put(StringDecoder.decode(""), adPosition.cacheCount);
            json.put(StringDecoder.decode(""), adPosition.ecpm);
            // The three cost arguments are written exactly as the caller passes them, with no unit
            // conversion here.
            json.put(StringDecoder.decode(""), requestCost);
            json.put(StringDecoder.decode(""), fillCost);
            json.put(StringDecoder.decode(""), totalCost);
            json.put(StringDecoder.decode(""), adPosition.sourceName);
            json.put(StringDecoder.decode(""), adPosition.configFromCache);
            if (!TextUtils.isEmpty(adPosition.useLocalStgReason)) {
                json.put(StringDecoder.decode(""), adPosition.useLocalStgReason);
            }
            json.put(StringDecoder.decode(""), adPosition.bidFloor);
            json.put(StringDecoder.decode(""), adPosition.bidPrice);
            // bidRatio and avgEcpm use -1.0 to mean unset. waitTime is written only when it is
            // positive, so 0 and negative values are left out.
            if (adPosition.bidRatio != -1.0d) {
                json.put(StringDecoder.decode(""), adPosition.bidRatio);
            }
            json.put(StringDecoder.decode(""), adPosition.loadRetry);
            json.put(StringDecoder.decode(""), adPosition.loadTimeout);
            json.put(StringDecoder.decode(""), adPosition.winnerId);
            if (adPosition.avgEcpm != -1.0d) {
                json.put(StringDecoder.decode(""), adPosition.avgEcpm);
            }
            json.put(StringDecoder.decode(""), adPosition.bidSource);
            if (adPosition.waitTime > 0) {
                json.put(StringDecoder.decode(""), adPosition.waitTime);
            }
            json.put(StringDecoder.decode(""), adPosition.limitType);
            if (!TextUtils.isEmpty(adPosition.limitStg)) {
                json.put(StringDecoder.decode(""), adPosition.limitStg);
            }
            List<String> limitAdIds = adPosition.limitAdIds;
            // Lists are written only when non-null and non-empty, so an empty limit list produces
            // no key.
            if (limitAdIds != null && limitAdIds.size() > 0) {
                json.put(StringDecoder.decode(""), adPosition.limitAdIds);
            }
            List<String> limitPlatforms = adPosition.limitPlatforms;
            if (limitPlatforms != null && limitPlatforms.size() > 0) {
                json.put(StringDecoder.decode(""), adPosition.limitPlatforms);
            }
            if (!TextUtils.isEmpty(adPosition.limitReason)) {
                json.put(StringDecoder.decode(""), adPosition.limitReason);
            }
            json.put(StringDecoder.decode(""), adPosition.useLocalStg);
            json.put(StringDecoder.decode(""), adPosition.algStrategy);
            if (!TextUtils.isEmpty(adPosition.predictEcpmText)) {
                json.put(StringDecoder.decode(""), adPosition.predictEcpmText);
            }
            if (!TextUtils.isEmpty(adPosition.predictId)) {
                json.put(StringDecoder.decode(""), adPosition.predictId);
            }
            if (adPosition.extraBundle != null) {
                json.put(StringDecoder.decode(""), adPosition.extraBundle);
            }
            if (adPosition.extraData != null) {
                json.put(StringDecoder.decode(""), adPosition.extraData);
            }
            // fillLimitFields reads limitStg, limitAdIds and limitPlatforms again, with the same
            // non-empty checks as above.
            fillLimitFields(json, adPosition);
            JSONObject extraJson = adPosition.extraJson;
            if (extraJson != null) {
                DeviceUtils.copyJsonFields(extraJson, json);
            }
            InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null adPosition sends nothing. adRequestRecord may be null, and then its placement and
     * validity fields are left out. The code decides which of two event names the report is sent
     * under.
     */
    public static void reportAdError(AdPosition adPosition, AdRequestRecord adRequestRecord, int code,
                                     String message) {
        if (adPosition == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillEventBody(adPosition, json);
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), message);
            if (!TextUtils.isEmpty(adPosition.placeholderTag)) {
                json.put(StringDecoder.decode(""), adPosition.placeholderTag);
            }
            json.put(StringDecoder.decode(""), adPosition.adSlotTag);
            json.put(StringDecoder.decode(""), adPosition.adSlotName);
            json.put(StringDecoder.decode(""), adPosition.requestId);
            json.put(StringDecoder.decode(""), adPosition.startTimeMs);
            if (adPosition.floorPriceExtra != null) {
                json.put(StringDecoder.decode(""), (Object) adPosition.floorPriceExtra);
            }
            String durationKey = StringDecoder.decode("");
            long startTimeMs = adPosition.startTimeMs;
            // Duration is 0 when startTimeMs is 0 or negative. Otherwise it is endTime minus
            // startTimeMs, clamped at 0. Start 1000 with end 1500 gives 500, start 1000 with end
            // 900 gives 0, and start 0 gives 0.
            json.put(durationKey, startTimeMs <= 0 ? 0L : Math.max(0L, adPosition.endTime - startTimeMs));
            if (adPosition.floorEcpm != -1.0d) {
                json.put(StringDecoder.decode(""), adPosition.floorEcpm);
            }
            // Only a positive cache remaining time is reported. Zero or negative values are left
            // out.
            long cacheRemaining = adPosition.getCacheRemaining();
            if (cacheRemaining > 0) {
                json.put(StringDecoder.decode(""), cacheRemaining);
            }
            json.put(StringDecoder.decode(""), adPosition.configFromCache);
            if (!TextUtils.isEmpty(adPosition.useLocalStgReason)) {
                json.put(StringDecoder.decode(""), adPosition.useLocalStgReason);
            }
            if (adRequestRecord != null) {
                if (!TextUtils.isEmpty(adRequestRecord.placementId)) {
                    json.put(StringDecoder.decode(""), adRequestRecord.placementId);
                }
                // isValid is a reference that can be null, and null leaves the key out, so a
                // missing validity value is reported as absent rather than as false.
                if (adRequestRecord.isValid != null) {
                    json.put(StringDecoder.decode(""), adRequestRecord.isValid);
                }
            }
            json.put(StringDecoder.decode(""), adPosition.fromCache);
            json.put(StringDecoder.decode(""), adPosition.loadSource);
            if (adPosition.extraInfo != null) {
                json.put(StringDecoder.decode(""), adPosition.extraInfo);
            }
            if (adPosition.extraPayload != null) {
                json.put(StringDecoder.decode(""), adPosition.extraPayload);
            }
            // The ADB, secure-flag and VPN checks run at the moment each error report is built, so
            // they reflect the device state at that time.
            json.put(StringDecoder.decode(""), DeviceIds.isAdbEnabled(AppBootstrap.getApp()));
            json.put(StringDecoder.decode(""), DeviceIds.isSecureFlagEnabled(AppBootstrap.getApp()));
            json.put(StringDecoder.decode(""), DeviceInfoHelper.isVpnInterfaceUp());
            if (adPosition.extraData != null) {
                json.put(StringDecoder.decode(""), adPosition.extraData);
            }
            JSONObject extraJson = adPosition.extraJson;
            if (extraJson != null) {
                DeviceUtils.copyJsonFields(extraJson, json);
            }
            fillExtraFields(json, adPosition, true);
            // Code 200 is sent under one event name and any other code under another, with an
            // identical body.
            if (code == 200) {
                InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
            } else {
                InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Anything is sent only when isSilent is true. When it is false, debug builds just build and
     * format the report and nothing is sent. For two eventType values, a failure goes through the
     * errorMessages filter unless the clickCount comparison holds, and an unmatched code or
     * message sends nothing. Every other case sends the full report.
     */
    public static void reportLoadFailure(AdPosition adPosition, int code, String message) {
        if (adPosition == null) {
            return;
        }
        if (!adPosition.isSilent) {
            if (AppBootstrap.isDebug()) {
                try {
                    JSONObject json = new JSONObject();
                    fillEventBody(adPosition, json);
                    json.put(StringDecoder.decode(""), code);
                    json.put(StringDecoder.decode(""), message);
                    json.put(StringDecoder.decode(""), adPosition.requestId);
                    json.put(StringDecoder.decode(""), adPosition.startTimeMs);
                    json.put(StringDecoder.decode(""), adPosition.getElapsedTime());
                    if (adPosition.getRequestDuration() > 0) {
                        json.put(StringDecoder.decode(""), adPosition.getRequestDuration());
                    }
                    if (adPosition.getFillDuration() > 0) {
                        json.put(StringDecoder.decode(""), adPosition.getFillDuration());
                    }
                    // The debug body is wrapped in an outer object under a fixed label and passed
                    // to JsonUtils.formatJson. Nothing here is sent.
                    JSONObject wrapper = new JSONObject();
                    wrapper.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    wrapper.put(StringDecoder.decode(""), json);
                    JsonUtils.formatJson(wrapper.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // eventType must be non-null, because equals is called on it directly.
        if (adPosition.eventType.equals(StringDecoder.decode("")) || adPosition.eventType.equals(StringDecoder.decode(""))) {
            // When the decoded string equals clickCount, the else branch only decodes a string and
            // falls through to sending, so the message filter is skipped.
            if (!StringDecoder.decode("").equals(adPosition.clickCount)) {
                // For these event types only listed codes with an expected message are reported.
                Map<Integer, String> map = ErrorReporter.errorMessages;
                boolean containsKey = map.containsKey(code);
                boolean matched = true;
                // matched starts true and stays true either when the code maps to an empty text or
                // when break check leaves the block on a matching part. It becomes false when the
                // code is absent, the message differs, or no part matches. For example, if an
                // entry splits into two parts and the message equals the second one, matched stays
                // true.
                check: {
                    if (containsKey) {
                        String expected = map.get(code);
                        if (!TextUtils.isEmpty(expected)) {
                            if (expected != null) {
                                if (!expected.contains(StringDecoder.decode(""))) {
                                    // With no separator the message must equal the whole expected
                                    // text. A null message never matches, because
                                    // String.equals(null) is false.
                                    matched = expected.equals(message);
                                } else {
                                    // String.split reads the separator as a regular expression.
                                    // The loop compares each resulting part with the message
                                    // exactly.
                                    String[] parts = expected.split(StringDecoder.decode(""));
                                    for (String part : parts) {
                                        if (part.equals(message)) {
                                            break check;
                                        }
                                    }
                                    matched = false;
                                }
                            } else {
                                matched = false;
                            }
                        }
                    } else {
                        matched = false;
                    }
                }
                // An unmatched failure sends nothing. Debug builds still build the report that
                // would have been sent and format it.
                if (!matched) {
                    if (AppBootstrap.isDebug()) {
                        try {
                            JSONObject json = new JSONObject();
                            fillEventBody(adPosition, json);
                            json.put(StringDecoder.decode(""), code);
                            json.put(StringDecoder.decode(""), message);
                            json.put(StringDecoder.decode(""), adPosition.requestId);
                            json.put(StringDecoder.decode(""), adPosition.startTimeMs);
                            json.put(StringDecoder.decode(""), adPosition.getElapsedTime());
                            if (adPosition.getRequestDuration() > 0) {
                                json.put(StringDecoder.decode(""), adPosition.getRequestDuration());
                            }
                            if (adPosition.getFillDuration() > 0) {
                                json.put(StringDecoder.decode(""), adPosition.getFillDuration());
                            }
                            JSONObject wrapper = new JSONObject();
                            wrapper.put(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            wrapper.put(StringDecoder.decode(""), json);
                            JsonUtils.formatJson(wrapper.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            } else {
                StringDecoder.decode("");
            }
        }
        // This sending path is reached only when isSilent is true and the filter, if it applied,
        // matched or was skipped.
        JSONObject json = new JSONObject();
        try {
            fillEventBody(adPosition, json);
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), message);
            json.put(StringDecoder.decode(""), adPosition.requestId);
            json.put(StringDecoder.decode(""), adPosition.startTimeMs);
            json.put(StringDecoder.decode(""), adPosition.getElapsedTime());
            // Request and fill durations are written only when positive, so a phase that never ran
            // leaves its key out.
            if (adPosition.getRequestDuration() > 0) {
                json.put(StringDecoder.decode(""), adPosition.getRequestDuration());
            }
            if (adPosition.getFillDuration() > 0) {
                json.put(StringDecoder.decode(""), adPosition.getFillDuration());
            }
            if (adPosition.extraData != null) {
                json.put(StringDecoder.decode(""), adPosition.extraData);
            }
            if (!TextUtils.isEmpty(adPosition.loadFailReason)) {
                json.put(StringDecoder.decode(""), adPosition.loadFailReason);
            }
            // false leaves extraFlag out of load-failure reports.
            fillExtraFields(json, adPosition, false);
            JSONObject extraJson = adPosition.extraJson;
            if (extraJson != null) {
                DeviceUtils.copyJsonFields(extraJson, json);
            }
            InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the three limit fields, each only when non-empty. JSONException is passed up to the
     * calling report's catch.
     */
    public static void fillLimitFields(JSONObject json, AdPosition adPosition)
            throws JSONException {
        if (!TextUtils.isEmpty(adPosition.limitStg)) {
            json.put(StringDecoder.decode(""), adPosition.limitStg);
        }
        List<String> limitAdIds = adPosition.limitAdIds;
        if (limitAdIds != null && limitAdIds.size() > 0) {
            json.put(StringDecoder.decode(""), adPosition.limitAdIds);
        }
        List<String> limitPlatforms = adPosition.limitPlatforms;
        if (limitPlatforms != null && limitPlatforms.size() > 0) {
            json.put(StringDecoder.decode(""), adPosition.limitPlatforms);
        }
    }

    /**
     * Writes the position identity used by every report body. It also writes the strategy data key
     * from the AdStrategyManager singleton and the app config version. JSONException is caught
     * here, so a failed put stops this method but not its caller.
     */
    public static void fillBaseFields(AdPosition adPosition, JSONObject json) {
        try {
            json.put(StringDecoder.decode(""), adPosition.adCode);
            json.put(StringDecoder.decode(""), adPosition.posKey);
            json.put(StringDecoder.decode(""), adPosition.cpAdPosId);
            String vAdPosId = adPosition.vAdPosId;
            // With no vAdPosId, posKey and adPosName fill the two virtual-position keys, so those
            // keys are always present.
            if (TextUtils.isEmpty(vAdPosId)) {
                json.put(StringDecoder.decode(""), adPosition.posKey);
                json.put(StringDecoder.decode(""), adPosition.adPosName);
            } else {
                json.put(StringDecoder.decode(""), vAdPosId);
                json.put(StringDecoder.decode(""), adPosition.vadPosName);
            }
            json.put(StringDecoder.decode(""), adPosition.adPosName);
            json.put(StringDecoder.decode(""), adPosition.adPositionType);
            json.put(StringDecoder.decode(""), adPosition.adPositionTypeName);
            json.put(StringDecoder.decode(""), adPosition.showLimit);
            json.put(StringDecoder.decode(""), adPosition.ecpmLimit);
            String dataKeyName = StringDecoder.decode("");
            Set<String> registeredKeys = AdStrategyManager.registeredKeys;
            // The data key comes from the AdStrategyManager singleton, so every report uses its
            // current value at the time of the call.
            json.put(dataKeyName, AdStrategyManager.InstanceHolder.INSTANCE.dataKey);
            json.put(StringDecoder.decode(""), AppBootstrap.appConfig.configVersion);
            json.put(StringDecoder.decode(""), adPosition.predictEcpm);
            if (!TextUtils.isEmpty(adPosition.dataSource)) {
                json.put(StringDecoder.decode(""), adPosition.dataSource);
            }
            if (!TextUtils.isEmpty(adPosition.dataVersion)) {
                json.put(StringDecoder.decode(""), adPosition.dataVersion);
            }
            // The user service is looked up by canonical class name and may be absent. IP and city
            // are written only when both the service and its login result are non-null.
            IUserService userService = (IUserService) ServiceRegistry.services
                    .get(IUserService.class.getCanonicalName());
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    json.put(StringDecoder.decode(""), currentIp);
                    json.put(StringDecoder.decode(""), currentCity);
                }
            }
            json.put(StringDecoder.decode(""), adPosition.timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null adPosition sends nothing. closeType is written exactly as passed, together with
     * request timing.
     */
    public static void reportAdClose(AdPosition adPosition, int closeType) {
        if (adPosition == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillEventBody(adPosition, json);
            json.put(StringDecoder.decode(""), adPosition.requestId);
            json.put(StringDecoder.decode(""), adPosition.startTimeMs);
            json.put(StringDecoder.decode(""), adPosition.getElapsedTime());
            json.put(StringDecoder.decode(""), closeType);
            JSONObject extraJson = adPosition.extraJson;
            if (extraJson != null) {
                DeviceUtils.copyJsonFields(extraJson, json);
            }
            InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds optional configuration fields. A JSONException propagates to the calling report's
     * catch, which then drops that report.
     */
    public static void fillExtraFields(JSONObject json, AdPosition adPosition,
                                       boolean withExtraFlag) throws JSONException {
        if (!TextUtils.isEmpty(adPosition.configTag)) {
            json.put(StringDecoder.decode(""), adPosition.configTag);
        }
        // A negative costScale means unset and is left out. For example, -1.0 is omitted while 0.0
        // is written.
        if (adPosition.costScale >= 0.0d) {
            json.put(StringDecoder.decode(""), adPosition.costScale);
        }
        json.put(StringDecoder.decode(""), adPosition.cacheFlag);
        // reportValue is written only together with a non-empty reportKey, even when reportValue
        // itself is empty.
        if (!TextUtils.isEmpty(adPosition.reportKey)) {
            json.put(StringDecoder.decode(""), adPosition.reportKey);
            json.put(StringDecoder.decode(""), adPosition.reportValue);
        }
        if (!TextUtils.isEmpty(adPosition.extraNote)) {
            json.put(StringDecoder.decode(""), adPosition.extraNote);
        }
        if (!TextUtils.isEmpty(adPosition.extraName2)) {
            json.put(StringDecoder.decode(""), adPosition.extraName2);
        }
        if (withExtraFlag) {
            json.put(StringDecoder.decode(""), adPosition.extraFlag);
        }
        // stgVersion is written on every call, whatever the flag.
        json.put(StringDecoder.decode(""), adPosition.stgVersion);
    }

    /**
     * fastjson serializes baseResult, with ReportFieldFilter built from its runtime class choosing
     * the fields. An empty SerializerFeature array adds no extra options. The text is then
     * re-parsed into an org.json JSONObject for sendReport. baseResult must be non-null, because
     * getClass is called on it.
     */
    public static void reportEntity(BaseResult baseResult) {
        String jsonString = JSON.toJSONString(baseResult, new ReportFieldFilter(baseResult.getClass()),
                new SerializerFeature[0]);
        try {
            InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The send happens outside the try block, so if a put fails, the fields written so far are
     * still sent. There is no null guard: a null adPosition throws NullPointerException.
     */
    public static void reportAdDetail(AdPosition adPosition) {
        JSONObject json = new JSONObject();
        try {
            fillBaseFields(adPosition, json);
            json.put(StringDecoder.decode(""), adPosition.eventType);
            json.put(StringDecoder.decode(""), adPosition.stgId);
            json.put(StringDecoder.decode(""), adPosition.stgName);
            json.put(StringDecoder.decode(""), adPosition.crowdId);
            json.put(StringDecoder.decode(""), adPosition.moduleId);
            json.put(StringDecoder.decode(""), adPosition.moduleName);
            json.put(StringDecoder.decode(""), adPosition.loadStatus);
            json.put(StringDecoder.decode(""), adPosition.retryTimes);
            json.put(StringDecoder.decode(""), adPosition.requestId);
            json.put(StringDecoder.decode(""), adPosition.startTimeMs);
            json.put(StringDecoder.decode(""), adPosition.getElapsedTime());
            json.put(StringDecoder.decode(""), adPosition.sourceName);
            fillLimitFields(json, adPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject extraJson = adPosition.extraJson;
        if (extraJson != null) {
            DeviceUtils.copyJsonFields(extraJson, json);
        }
        InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
    }

    /**
     * A null adPosition sends nothing. This report skips fillEventBody and carries only a
     * success-dependent status string, the code as text, event name, send time and price. Like
     * reportAdDetail, it is sent even after a failed put.
     */
    public static void reportAdResult(AdPosition adPosition, boolean success, int code) {
        if (adPosition == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), StringDecoder.decode(success ? "" : ""));
            json.put(StringDecoder.decode(""), String.valueOf(code));
            json.put(StringDecoder.decode(""), adPosition.eventName);
            json.put(StringDecoder.decode(""), adPosition.sendTime);
            json.put(StringDecoder.decode(""), adPosition.winPrice);
            // The source field uses the first non-empty of extraText and sourceName, and falls
            // back to an empty string. For example, an empty extraText with sourceName set reports
            // sourceName.
            if (!TextUtils.isEmpty(adPosition.extraText)) {
                json.put(StringDecoder.decode(""), adPosition.extraText);
            } else if (!TextUtils.isEmpty(adPosition.sourceName)) {
                json.put(StringDecoder.decode(""), adPosition.sourceName);
            } else {
                json.put(StringDecoder.decode(""),
                        (Object) "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject extraJson = adPosition.extraJson;
        if (extraJson != null) {
            DeviceUtils.copyJsonFields(extraJson, json);
        }
        InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
    }

    /**
     * A null adPosition sends nothing. The code is written as a string, whereas reportFailure
     * writes it as a number.
     */
    public static void reportAdFailure(AdPosition adPosition, int code) {
        if (adPosition == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        JSONObject json = new JSONObject();
        try {
            fillEventBody(adPosition, json);
            json.put(StringDecoder.decode(""), adPosition.requestId);
            json.put(StringDecoder.decode(""), adPosition.startTimeMs);
            json.put(StringDecoder.decode(""), adPosition.getElapsedTime());
            json.put(StringDecoder.decode(""), String.valueOf(code));
            JSONObject extraJson = adPosition.extraJson;
            if (extraJson != null) {
                DeviceUtils.copyJsonFields(extraJson, json);
            }
            InstanceHolder.INSTANCE.sendReport(StringDecoder.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance method that the static report methods reach through InstanceHolder.INSTANCE. The
     * ReportSender is chosen by the current process name. Reports under two event names are also
     * passed to the statistics reporter. A JSONException while building sends nothing at all.
     */
    public void sendReport(String eventName, JSONObject json) {
        try {
            JSONObject reportObject = buildReportObject(eventName, json);
            ReportSender.getInstance(ProcessHolder.getInstance(AppBootstrap.getApp()).info.processName)
                    .send(eventName, reportObject);
            if (eventName.equals(StringDecoder.decode(""))
                    || eventName.equals(StringDecoder.decode(""))) {
                DeviceInfoHelper.getStatistics().report(AppBootstrap.getApp(), eventName, reportObject);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same as sendReport but never passes the report to the statistics reporter.
     */
    public void sendLocalReport(String eventName, JSONObject json) {
        try {
            ReportSender.getInstance(ProcessHolder.getInstance(AppBootstrap.getApp()).info.processName)
                    .send(eventName, buildReportObject(eventName, json));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Starts from a copy of commonParams, adds the session key, city and a java.sql.Timestamp
     * string in local time, then merges the event fields. The three puts after the merge replace
     * any same-named key from the event body. An IUserService must be registered: without one the
     * lookup result is null and getWxUserInfo throws NullPointerException, which callers catching
     * JSONException do not stop.
     */
    public final JSONObject buildReportObject(String eventName, JSONObject json) throws JSONException {
        JSONObject reportObject = new JSONObject(this.commonParams);
        AppBootstrap.getApp();
        String sessionKey = SessionUtil.getSessionKey();
        reportObject.put(StringDecoder.decode(""), sessionKey);
        WxUserLoginResult wxUserInfo = ((IUserService) ServiceRegistry.services
                .get(IUserService.class.getCanonicalName())).getWxUserInfo();
        String currentCity = wxUserInfo != null ? wxUserInfo.getCurrentCity() : null;
        reportObject.put(StringDecoder.decode(""), currentCity);
        reportObject.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        DeviceUtils.copyJsonFields(json, reportObject);
        // Writes whether the session key equals a fixed decoded value, then writes the key again
        // after the merge so the event body cannot replace it.
        reportObject.put(StringDecoder.decode(""), sessionKey.equals(StringDecoder.decode("")));
        reportObject.put(StringDecoder.decode(""), sessionKey);
        reportObject.put(StringDecoder.decode(""), true);
        // In debug builds, event names with a certain prefix format only the raw event body. All
        // other event names format the full report object.
        if (AppBootstrap.isDebug()) {
            JSONObject debugObject = new JSONObject();
            if (eventName.startsWith(StringDecoder.decode(""))) {
                debugObject.put(eventName, json);
            } else {
                debugObject.put(eventName, reportObject);
            }
            JsonUtils.formatJson(debugObject.toString());
        }
        return reportObject;
    }

    /**
     * A non-empty limitStg sets limitType to 7, and otherwise limitType is reset to 0. The two
     * lists are assigned only when non-empty, so an earlier list on the position stays when the
     * config has none.
     */
    public static void applyPositionConfig(AdPosition adPosition, PositionConfigBean positionConfigBean) {
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            positionConfigBean.getLimitStg();
            adPosition.limitStg = positionConfigBean.getLimitStg();
            adPosition.limitType = 7;
        } else {
            adPosition.limitType = 0;
        }
        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            if (AppBootstrap.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                JSON.toJSONString(positionConfigBean.getLimitAdId());
            }
            // Stores the list object returned by the getter directly on the position.
            adPosition.limitAdIds = positionConfigBean.getLimitAdId();
        }
        // The early return skips only the platform assignment, which is the last step.
        if (positionConfigBean.getLimitPlatform() == null || positionConfigBean.getLimitPlatform().size() <= 0) {
            return;
        }
        if (AppBootstrap.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            JSON.toJSONString(positionConfigBean.getLimitPlatform());
        }
        adPosition.limitPlatforms = positionConfigBean.getLimitPlatform();
    }
}
