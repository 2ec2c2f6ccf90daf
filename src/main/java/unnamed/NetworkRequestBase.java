/*
 * Base for request classes. It keeps the application context and a shared Volley queue and hands
 * both to new ApiRequestSender builders. It builds request URLs from a net-mode tag, a base URL
 * and an action path through DeviceInfoHelper.generateTimestampedKey. Subclasses supply the base
 * URL.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

public abstract class NetworkRequestBase {
    public Context appContext;
    public RequestQueue requestQueue;

    public abstract String getBaseUrl();

    public NetworkRequestBase(Context context) {
        // The application context, not the passed one, is stored and used both for the queue
        // lookup and for later builders.
        this.appContext = context.getApplicationContext();
        RequestQueue requestQueue = VolleyRequestManager.getRequestQueue(this.appContext);
        this.requestQueue = requestQueue;

    }

    
    public ApiRequestSender.Builder newRequestBuilder() {
        ApiRequestSender.Builder builder = new ApiRequestSender.Builder(this.appContext);
        // Each builder reuses this instance's queue rather than obtaining its own.
        builder.requestQueue = this.requestQueue;
        return builder;
    }

    
    public String buildUrl(String actionPath) {
        // Takes its tag from DeviceInfoHelper.getNetModeTag rather than from this class's mapping.
        return DeviceInfoHelper.generateTimestampedKey(DeviceInfoHelper.getNetModeTag(), this.getBaseUrl(), actionPath);
    }

    public String buildUrlWithHost(String baseUrl, String actionPath) {
        return DeviceInfoHelper.generateTimestampedKey(getNetModeName(), baseUrl, actionPath);
    }

    public String getNetModeName() {
        IModuleSceneAdService sceneAdService = DeviceInfoHelper.getSceneAdService();
        // Net modes 0, 2 and 3 each select their own tag; every other value gets the last one.
        return sceneAdService.getNetMode() == 0 ? StringDecoder.decode("") : sceneAdService.getNetMode() == 2 ? StringDecoder.decode("") : sceneAdService.getNetMode() == 3 ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    
    public String buildUrlForNetMode(String actionPath) {
        IModuleSceneAdService sceneAdService = DeviceInfoHelper.getSceneAdService();
        // Applies the same mode-to-tag mapping as getNetModeName inline, with the subclass base
        // URL.
        return DeviceInfoHelper.generateTimestampedKey(sceneAdService.getNetMode() == 0 ? StringDecoder.decode("") : sceneAdService.getNetMode() == 2 ? StringDecoder.decode("") : sceneAdService.getNetMode() == 3 ? StringDecoder.decode("") : StringDecoder.decode(""), getBaseUrl(), actionPath);
    }

    
    public String buildUrlWithBase(String actionPath) {
        return buildUrlWithHost(getBaseUrl(), actionPath);
    }
}
