/*
 * A null text is hashed as if it were empty. Malformed JSON gives null instead of an exception.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class HashHelper {
    public static String hash(String text) {
        return MessageFormatter.digest(text == null ? "" : text);
    }

    public static JSONObject toJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
