package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Uploads the ad statistics of a position as analytics events. */
public final class StatisticsUploader {
    public static final String TAG = "AdStatistics";
    public static final StatisticsUploader instance = new StatisticsUploader();
    public final DeviceInfoHelper eventTracker = DeviceInfoHelper.INSTANCE;

    /** The fields every ad statistics event carries. */
    public static void putBaseParams(AdRequestRecord rec, JSONObject object) throws JSONException {
        object.put("request_id", rec.requestId);
        object.put("platform_name", rec.platformName);
        object.put("ad_type", rec.adType);
        object.put("screen_name", rec.screenName);
        object.put("source_name", rec.sourceName);
        object.put("scene_id", rec.sceneId);
        object.put("event_name", rec.eventName);
    }
}
