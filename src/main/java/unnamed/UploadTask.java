/*
 * When run, sends an analytics TRACK event named by the message. The event carries the failed flag
 * and the Android id.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.component.others.EventType;

import org.json.JSONException;
import org.json.JSONObject;

/** Debug builds: reports a device-id query that gave no id while the network was up. */
public final class UploadTask implements Runnable {
    public final Context context;
    public final boolean failed;
    public final String message;

    public UploadTask(Context context, boolean failed, String message) {
        this.context = context;
        this.failed = failed;
        this.message = message;
    }

    @Override
    public void run() {
        JSONObject params = new JSONObject();
        // A JSONException is only printed, and the event is still sent with whatever was put
        // before it.
        try {
            params.put("failed", failed);
            params.put("android_id", DeviceIds.getAndroidId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.InstanceHolder.INSTANCE.track(EventType.TRACK, message, params);
    }
}
