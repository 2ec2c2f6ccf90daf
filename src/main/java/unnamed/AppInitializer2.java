/*
 * Declares the start-up and teardown operations an application implementation supplies: attaching
 * a context, debug and privacy settings, crash reporting, push, ads and analytics initialisation,
 * login verification, event upload, remote configuration, release and cache clearing. Operations
 * whose outcome arrives later report it through an IResponse callback instead of returning it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

/**
 * 提供基础功能接口
 */
public interface AppInitializer2 {

    void attachContext(Context context);

    void setDebugMode(Application app, boolean isDebug);

    void checkPrivacyStatus(IResponse<Boolean> callback);

    void setPrivacyAgreed(Application app, boolean agreed);

    void initCrashReporter(Application app);

    void initPush(Application app);

    void initAds(Application app);

    void initAnalytics(Application app);

    void verifyLogin(Context context, IResponse<Boolean> callback);

    void uploadEvent(Context context, boolean isName, String eventName, boolean report
            , IResponse<Object> callback);

    void loadRemoteConfig(IResponse<JSONObject> callback);

    void release();

    void clearCache();
}
