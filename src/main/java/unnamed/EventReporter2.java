/*
 * Sends app events to a remote endpoint as signed JSON requests, using the request builder from
 * NetworkRequestBase. reportEvent puts the parameters together, and buildUrlWithBase joins the
 * network-mode tag, the base URL and the endpoint into the request URL.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

public class EventReporter2 extends NetworkRequestBase {

    public EventReporter2() {
        super(AppBootstrap2.getApp());
    }

    public static class Holder {
        /**
         * Created when Holder is first used, so the holder idiom gives one shared reporter without
         * explicit locking.
         */
        public static final EventReporter2 INSTANCE = new EventReporter2();
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    /**
     * 上报
     *
     * @param eventType   事件
     * @param extraParams 参数
     * @param eventName   事件名称
     */

    public void reportEvent(String eventType, final String extraParams, String eventName) {
        // This check sits outside the try, so a missing app config throws NullPointerException to
        // the caller.
        Objects.requireNonNull(AppBootstrap2.appConfig);
        String url = buildUrlWithBase(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), eventType);
            // The extra field is added only when the input is non-empty; null and "" both leave it
            // out of the JSON.
            if (!TextUtils.isEmpty(extraParams)) {
                params.put(StringDecoder.decode(""), extraParams);
            }
            params.put(StringDecoder.decode(""), eventName);
            ApiRequestSender.Builder requestBuilder = newRequestBuilder();

            requestBuilder.url = url;
            requestBuilder.params = params;
            requestBuilder.successListener = JsonResponseListener2.instance;
            requestBuilder.errorListener = VolleyErrorLogger.INSTANCE;
            requestBuilder.method = 1;

           ApiRequestSender request = requestBuilder.build();
           request.sendSignedRequest();


        } catch (Exception e) {
            // Any failure while building or sending is only printed, so the caller gets no sign
            // that the report was lost.
            e.printStackTrace();
        }
    }

    @Override
    public String buildUrlWithBase(String endPoint) {
        return DeviceInfoHelper.generateTimestampedKey(DeviceInfoHelper.getNetModeTag(), getBaseUrl(), endPoint);
    }
}
