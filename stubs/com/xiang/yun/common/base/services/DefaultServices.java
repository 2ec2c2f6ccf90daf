// Stand-in for the maker's SDK com.xiang.yun (not served here): the default service implementations, keyed by service name
// as the app looks them up (no ad SDK, not signed in, unpaid, production net mode).
package com.xiang.yun.common.base.services;

import android.app.Application;
import android.content.Context;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.major.adcore.web.XYWebActivity;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import unnamed.AppInitializer;

public final class DefaultServices {
    public static Map<String, AppInitializer> create() {
        Map<String, AppInitializer> map = new HashMap<>();
        map.put(IModuleSceneAdService.class.getCanonicalName(), new SceneAd());
        map.put(ISdkConfigService.class.getCanonicalName(), new SdkConfig());
        map.put(IUserService.class.getCanonicalName(), new User());
        map.put(ISupportService.class.getCanonicalName(), new Support());
        map.put(IWeChatService.class.getCanonicalName(), new WeChat());
        map.put(IAliSdkService.class.getCanonicalName(), new AliPay());
        map.put(IInnerBuyService.class.getCanonicalName(), new InnerBuy());
        return map;
    }

    static class Base implements AppInitializer {
        Application application;

        @Override
        public void init(Application application) {
            this.application = application;
        }

        public Application getApplication() {
            return application != null ? application : Utils.getApp();
        }
    }

    public static class SceneAd extends Base implements IModuleSceneAdService {
        public int getNetMode() { return 1; }
        public boolean isDebug() { return false; }
        public boolean isOnlyPreInit() { return false; }
        public boolean isDisableAndroidId() { return false; }
        public boolean isSceneAdParamEmpty() { return true; }
        public boolean hasCsjUroiSdkInit() { return false; }
        public String getPrdId() { return ""; }
        public String getCdId() { return ""; }
        public String getOaId() { return ""; }
        public String getMidInfoDeviceId() { return ""; }
        public String getShumeiDeviceId() { return ""; }
        public String getActivityChannel() { return ""; }
        public String getCurChannel() { return ""; }
        public String getStartFrom() { return ""; }
        /** This project's own app key pair, shared with the server stand-in (SCENE_AK / SCENE_SK in stubs/server-key.txt). */
        public String getAk() { return "callshow-2e1fc1f6"; }
        public String getSk() { return "a8o1Ca1GpUjEV5VXCmvuQLvTSHRAvmHZ"; }
        public int getSDKVersionCode() { return 0; }
        public String getSDKVersionName() { return ""; }
        public int getAppVersionCode() { return 0; }
        public int getAppPversionCode() { return 0; }
        public Class<? extends unnamed.AdCallback> getThirdPartyStatisticsClass() { return null; }
        public List<String> getFilterUploadEventList() { return Collections.emptyList(); }
        public void trackEvent(String event, JSONObject properties) { }
    }

    public static class SdkConfig extends Base implements ISdkConfigService {
    }

    /** Not signed in; a test may set {@link #user}. */
    public static class User extends Base implements IUserService {
        public static WxUserLoginResult user;

        public WxUserLoginResult getWxUserInfo() { return user; }
        public long getUserAttributionTime() { return 0L; }
        public void checkDelayLogin() { }

        public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
            if (user != null) listener.onResponse(user);
            else if (errorListener != null) errorListener.onErrorResponse(new VolleyError("not signed in"));
        }

        public void updateUserCdid(String cdid, Response.Listener<?> listener, Response.ErrorListener errorListener) {
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError("not signed in"));
        }
    }

    public static class Support extends Base implements ISupportService {
        /** The pages' addresses come from the SDK's server, which is not reached here: the page opens empty. */
        public void launchPolicyPage(Context context) { XYWebActivity.start(context, null); }
        public void launchAgreementPage(Context context) { XYWebActivity.start(context, null); }
    }

    /** No payment SDK here: a payment never completes, so nothing is paid. */
    public static class WeChat extends Base implements IWeChatService {
        public void pay(Application application, String payInfo, PayCallback callback) { }
    }

    public static class AliPay extends Base implements IAliSdkService {
        public void pay(android.app.Activity activity, String payInfo, String orderId, IWeChatService.PayCallback callback) { }
        public void subscribe(Context context, String payInfo) { }
    }

    public static class InnerBuy extends Base implements IInnerBuyService {
    }

    private DefaultServices() {
    }
}
