package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Uploads the ad statistics of a position as analytics events. */
public final class StatisticsUploader {
    public static final String TAG = StringDecoder.decode("");
    public static final StatisticsUploader instance = new StatisticsUploader();
    public final DeviceInfoHelper eventTracker = DeviceInfoHelper.INSTANCE;

    /** The fields every ad statistics event carries. */
    public static void putBaseParams(AdRequestRecord rec, JSONObject object) throws JSONException {
        object.put(StringDecoder.decode(""), rec.requestId);
        object.put(StringDecoder.decode(""), rec.platformName);
        object.put(StringDecoder.decode(""), rec.adType);
        object.put(StringDecoder.decode(""), rec.screenName);
        object.put(StringDecoder.decode(""), rec.sourceName);
        object.put(StringDecoder.decode(""), rec.sceneId);
        object.put(StringDecoder.decode(""), rec.eventName);
    }
}
