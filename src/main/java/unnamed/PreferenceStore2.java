/*
 * load replaces the in-memory map with the file's top-level entries, and save writes the whole map
 * back. appDir must be set before either call. A missing or empty file leaves the map empty, and a
 * read or parse failure is only printed, leaving the map empty or partly filled.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

// Key/value preferences kept as a JSON object in "preference.txt" inside appDir
public class PreferenceStore2 {
    public String appDir = "";
    /**
     * Holds values as org.json parsed them: strings, numbers, booleans, or nested JSONObject and
     * JSONArray.
     */
    public Map preferences = new HashMap();

    public final void load() {
        String json;
        // Cleared first so keys removed from the file do not survive a reload.
        this.preferences.clear();
        File finfo = new File(this.appDir, "preference.txt");
        if (!finfo.exists()) {
            json = "";
        } else {
            StringBuffer buffer = new StringBuffer();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(finfo));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators; JSON treats line breaks only as
                    // whitespace, so parsing is unaffected.
                    buffer.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            json = buffer.toString();
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Iterator keys = obj.keys();
            while (keys.hasNext()) {
                String key = (String)keys.next();
                Object val = obj.get(key);
                this.preferences.put(key, val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void save() {
        try {
            JSONObject obj = new JSONObject();
            Iterator iterator = this.preferences.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String)iterator.next();
                Object val = this.preferences.get(key);
                // JSONObject.put rejects NaN or infinite numbers, which aborts the whole save.
                obj.put(key, val);
            }
            // The file is overwritten with the whole map as a single JSON line.
            FileWriter fileWriter = new FileWriter(new File(this.appDir, "preference.txt"));
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(obj.toString());
            bufferedWriter.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
