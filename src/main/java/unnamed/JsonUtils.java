package unnamed;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the ad reports. */
public final class JsonUtils {
    /** Puts every key of {@code from} into {@code to}. */
    public static void mergeInto(JSONObject from, JSONObject to) {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
