/*
 * Turns a batch of cached Stat records into one JSON payload and uploads it through SignedRequest.
 * Each record carries the event name, the session id and its stored content, extended with a
 * device id, this reporter's creation time and the session id again. It also carries how long the
 * record waited in the cache. The upload URL and the success, fallback and error listeners come
 * from the StatConfig, which must be a StatConfigImpl and also an AppStorageHelper.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报者
 */

public final class StatReporter2 {
    public final StatConfig host;
    /**
     * SystemClock.elapsedRealtime at construction, stamped into every record this instance
     * reports.
     */
    public final long createdAt;

    public StatReporter2(StatConfig statConfig) {
        host=statConfig;
        createdAt=SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> list) {
        // Null or empty batches send nothing.
        if (list == null || list.isEmpty()) return;

        StatReporter2 helper = this;
        long createdTime = createdAt;

        JSONObject jObject = new JSONObject();
        JSONArray jArray = new JSONArray();

        try {
            // Read once, so every record in the batch is aged against the same instant.
            long currTime = Clock.now();
            String mac = DeviceInfoHelper.generateDeviceUuid();

            for (Stat stat : list) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(""), stat.eventName);
                json.put(StringDecoder.decode(""), stat.sessionId);

                // Records without content start from an empty object; content that is not valid
                // JSON throws JSONException and drops the whole batch.
                JSONObject jsonExt = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                jsonExt.put(StringDecoder.decode(""), mac);
                jsonExt.put(StringDecoder.decode(""), createdTime);
                jsonExt.put(StringDecoder.decode(""), stat.sessionId);

                json.put(StringDecoder.decode(""), jsonExt);
                // Time spent cached: with currTime 10,000 and statCacheTime 9,400 the value is
                // 600.
                json.put(StringDecoder.decode(""), currTime - stat.statCacheTime);

                jArray.put(json);
            }

            jObject.put(StringDecoder.decode(""), jArray);
        } catch (JSONException ex) {
            Object p=ex;
            String str=StringDecoder.decode("")+p;
        }

        // The array key is set only after every record succeeded, so any JSONException leaves it
        // missing and the batch is discarded here.
        if (!jObject.has(StringDecoder.decode(""))) {
            jObject = null;
        }

        if (jObject == null) return;
        JSONObject jsonObject=jObject;

        // This cast and the AppStorageHelper cast for the URL throw ClassCastException if the
        // config is of another type.
        StatConfigImpl statImpl=(StatConfigImpl)helper.host;

        Context context = statImpl.context;
        SignedRequest.Builder reqBuilder =new SignedRequest.Builder(context);

        JsonResponseListener3 successListener =new JsonResponseListener3(statImpl);
        reqBuilder.successListener=successListener;
        String url=((AppStorageHelper)statImpl).getString(AppStorageHelper.URI_UPLOAD);
        ApiRequestSender.Builder rb = reqBuilder.requestBuilder;
        rb.url = url;
        rb.params = jsonObject;

        FallbackListener fallbackListener=new FallbackListener(statImpl);
        reqBuilder.fallbackListener=fallbackListener;
        // builder and rb refer to the same requestBuilder, so url, params, method and
        // errorListener all end up on one object.
        ApiRequestSender.Builder builder=reqBuilder.requestBuilder;
        builder.method = 1;

        VolleyErrorListener2 errorListener=new VolleyErrorListener2(statImpl);
        rb=builder;
        rb.errorListener = errorListener;

        SignedRequest request=new SignedRequest(reqBuilder);
        request.send();

    }
}
