// Stand-in for the maker's SDK com.xiang.yun (not served here): the SDK's app-settings service (net mode, ids, versions, event tracking).
package com.xiang.yun.common.base.services;

import android.app.Application;
import java.util.List;
import org.json.JSONObject;

public interface IModuleSceneAdService {
    Application getApplication();
    int getNetMode();
    boolean isDebug();
    boolean isOnlyPreInit();
    boolean isDisableAndroidId();
    boolean isSceneAdParamEmpty();
    boolean hasCsjUroiSdkInit();
    String getPrdId();
    String getCdId();
    String getOaId();
    String getMidInfoDeviceId();
    String getShumeiDeviceId();
    String getActivityChannel();
    String getCurChannel();
    String getStartFrom();
    String getAk();
    String getSk();
    int getSDKVersionCode();
    String getSDKVersionName();
    int getAppVersionCode();
    int getAppPversionCode();
    Class<? extends unnamed.AdCallback> getThirdPartyStatisticsClass();
    List<String> getFilterUploadEventList();
    void trackEvent(String event, JSONObject properties);
}
