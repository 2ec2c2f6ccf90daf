package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** CommonUtils under another name, with the app's recents settings and a cached value. */
public class AnimationUtil extends CommonUtils {
    public static final AnimationUtil instance = new AnimationUtil();
    public static String cachedValue;

    /** Whether hiding the app from the recents list is switched off, and activities it never hides. */
    public boolean recentsDisabled;
    public List<Class<?>> excludedActivities;

    /** The device settings JSON text as an object; an empty one when it is not JSON. */
    public static JSONObject buildDeviceInfoJson(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
