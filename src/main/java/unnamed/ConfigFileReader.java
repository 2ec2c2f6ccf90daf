/*
 * Reads per-product values from small key files under FilePaths.configDir and caches them in
 * static fields. Each getter returns "" when enabled is false; otherwise it reads its file and
 * caches the result. getCachedPrimary reads the secondaryKey file and caches on null, so even an
 * empty result is kept. getCachedSecondary reads the primaryKey file and caches on empty, so it
 * rereads the file on every call until a non-empty value turns up.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ConfigFileReader {
    public static String cachedPrimary;
    public static String cachedSecondary;
    public static String cachedTertiary;
    public static String cachedSecondaryValue;
    public static final String primaryKey = StringDecoder.decode("");
    public static final String serialKey = StringDecoder.decode("");
    public static final String secondaryKey = StringDecoder.decode("");
    public static final String separatorPattern;
    public static final String fallbackKey;

    public static boolean enabled;

    static {
        StringDecoder.decode("");
        separatorPattern = StringDecoder.decode("");
        fallbackKey = StringDecoder.decode("");
        StringDecoder.decode("");
        // enabled is copied once at class load, so later changes to NetworkFilter.enabled are not
        // seen here.
        enabled = NetworkFilter.enabled;
    }

    public static String getCachedPrimary() {
        if (!enabled) return "";
        if (cachedPrimary == null) {
            cachedPrimary = readConfigValue(secondaryKey);
        }
        return cachedPrimary;
    }

    public static String getCachedSecondary() {
        if (!enabled) return "";
        if (TextUtils.isEmpty(cachedSecondaryValue)) {
            cachedSecondaryValue = readConfigValue(primaryKey);
        }
        return cachedSecondaryValue;
    }

    // Returns the value of the last line that starts with the product id, or "" if none.
    public static String readConfigValue(String key) {
        // The file path is the key appended directly to configDir; when the file is absent the
        // method returns "" without reading anything.
        File file = new File(FilePaths.configDir + key);
        String target = "";
        if (file.exists()) {
            String prdId = ServiceRouter.getInstance().getLfProvider().getPrdId();
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException io) {
                }
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith(prdId)) {
                        // separatorPattern is a regular expression for split; a matching line
                        // split into [id, value, ...] yields fields[1], and a matching line with
                        // no separator leaves the earlier match in place.
                        String[] fields = line.split(separatorPattern);
                        if (fields.length >= 2) {
                            target = fields[1];
                        }
                    }
                }
            } catch (Exception e) {
                // A read error is only printed, and whatever value was found before it is still
                // returned.
                e.printStackTrace();
            }
        }
        return target;
    }
}
