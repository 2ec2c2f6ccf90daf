/*
 * Reads a single JSON object stored as a string in a named preference file. loadJson returns a new
 * empty object when nothing is stored, but returns null when the stored text cannot be parsed.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalJsonStore {
    public final PreferenceStore3 prefs;

    public LocalJsonStore() {
        prefs = new PreferenceStore3(AppBootstrap2.getApp(), StringDecoder.decode(""));
    }

    public JSONObject loadJson() {
        String key = StringDecoder.decode("");
        String data = prefs.prefs.getString(key, "");
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(data)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
