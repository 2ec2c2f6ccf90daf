/*
 * Routed service that picks and starts one vendor push channel. configure stores the newPush flag
 * and detects a ROM type, raising type 1 to 4 when HeytapPushManager reports support. It then asks
 * the push-service checkCS endpoint whether that type is allowed: a true status starts that type
 * through initPushByType, while a false status, a JSON error or a request failure falls back to
 * type 1. initPushByType maps types 4, 2, 5 and 6 to their own SDK registration, does nothing for
 * 3, and sends every other value to the igexin PushManager. init must run first, because that
 * default path uses the stored application context.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.network.response.IResponse;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.igexin.sdk.PushManager;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/push/provider/PushProviderService")
public class PushProviderService implements ConfigProvider {

    /**
     * Set only by init; initGetuiPush passes it to the SDK, so calling that before init passes
     * null.
     */
    public Context appContext;
    /**
     * Copied from configure's newPush; on the vivo path, when notifications are enabled, it
     * decides between the vivo SDK and the default SDK.
     */
    public boolean pushEnabled = false;

    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 初始化个推推送服务
     */
    public void initGetuiPush() {
        PushManager.getInstance().initialize(appContext);
    }

    /**
     * 初始化vivo推送服务
     */
    public void initVivoPush(Context context) {
        // An initialize failure is only printed, and turnOnPush is still called afterwards with a
        // VivoTurnOnCallback.
        try {
            PushClient.getInstance(context).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        PushClient.getInstance(context).turnOnPush(new VivoTurnOnCallback(context));
    }

    @Override
    public void configure(final Context context, final boolean newPush) {
        // The failure callback uses this application context, while the success callback uses the
        // context passed in.
        final Context appContext = context.getApplicationContext();
        pushEnabled = newPush;
        int pushType = DeviceInfo.detectRomType();

        // HeytapPushManager.init runs on every configure call, before the support check, with
        // NetworkFilter.enabled as its second argument.
        HeytapPushManager.init(context, NetworkFilter.enabled);
        // Example: detectRomType returns 1 and isSupportPush is true, so both the check request
        // and the later start use type 4; any other type passes through unchanged.
        if (1 == pushType && HeytapPushManager.isSupportPush(appContext)) {
            pushType = 4;
        }
        AppSingleton pushApi = AppSingleton.getInstance(appContext);
        // The anonymous callback captures finalPushType because local variables used in an inner
        // class must be effectively final.
        final int finalPushType = pushType;
        IResponse callback = new IResponse() {
            @Override
            public void onFailure(String code, String message) {
                initPushByType(appContext, 1);
            }

            @Override
            public void onSuccess(Object obj) {
                String objStr = (String) obj;
                try {
                    JSONObject jsonObject = new JSONObject(objStr);
                    // getBoolean throws when "status" is missing or not a boolean, and the catch
                    // then falls back to type 1 as well.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        initPushByType(context, finalPushType);
                    } else {
                        initPushByType(context, 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    initPushByType(context, 1);
                }
            }
        };
        Objects.requireNonNull(pushApi);
        // The check request carries the chosen type as its only parameter, and the callback above
        // decides which channel starts.
        ApiRequest request = CommonUtils.newRequest(CommonUtils.buildApiUrl("push-service-api/api/pushId/checkCS"));
        RequestBuilder jsonRequest = (RequestBuilder) request;
        jsonRequest.put("type", Integer.valueOf(finalPushType));
        jsonRequest.execute(callback);
    }

    /**
     * 初始化推送服务by type
     */
    public void initPushByType(Context context, int romType) {
        switch (romType) {
            case 4: //OPPO
                try {
                    // From Android O (API 26) notifications need a channel, so one is created
                    // before registering, using the package name as both its id and its visible
                    // name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel =
                                new NotificationChannel(context.getPackageName(), context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }
                    // The key and secret come from the LF provider through ServiceRouter; any
                    // exception here is printed and no other channel is started in its place.
                    HeytapPushManager.register(context, ServiceRouter.getInstance().getLfProvider().getHeytapAppKey(), ServiceRouter.getInstance().getLfProvider().getHeytapAppSecret(), new HeytapRegisterCallback(this, context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2: //华为
                // The HMS client starts only if detectRomType still returns 2 here; otherwise type
                // 2 starts nothing.
                if (DeviceInfo.detectRomType() == 2) {
                    CommonUtils.hmsApiClient = new HuaweiApiClient.Builder(context)
                            .addApi(HuaweiPush.PUSH_API)
                            .build();
                    // Both listeners are set before connect() so they are in place when it reports
                    // its result.
                    CommonUtils.hmsApiClient.setConnectionCallbacks(new HuaweiConnectionListener());
                    CommonUtils.hmsApiClient.setConnectionFailedListener(new HuaweiConnectionFailureListener());
                    CommonUtils.hmsApiClient.connect();
                    HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(CommonUtils.hmsApiClient, true);
                }
                break;
            case 3:
                // Type 3 starts no push channel here.
                context.getPackageName().equals(AppUtils2.getProcessName(context));
                break;
            case 5: //魅族flyme
                // The app id and key come from the provider, and nothing here catches an error
                // from this registration.
                com.meizu.cloud.pushsdk.PushManager.register(context, ServiceRouter.getInstance().getLfProvider().getMeizuAppId(), ServiceRouter.getInstance().getLfProvider().getMeizuAppKey());
                break;
            case 6: //vivo
                // Example: on API 24 (N) or higher with notifications turned off, the vivo SDK
                // starts; with them on, it starts only when pushEnabled is true and the default
                // SDK starts otherwise. Below API 24 the default SDK always starts.
                NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!notificationManager.areNotificationsEnabled()) {
                        initVivoPush(context);
                    } else {
                        if (pushEnabled) {
                            initVivoPush(context);
                        } else {
                            initGetuiPush();
                        }
                    }
                } else {
                    initGetuiPush();
                }
                break;
            // Type 1, including every fallback from configure, and any other unmatched value use
            // the default PushManager.
            default:
                initGetuiPush();
                break;
        }
    }

}
