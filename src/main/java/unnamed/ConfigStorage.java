/*
 * Opens the private preferences file named config_storage at construction and keeps that
 * SharedPreferences handle for its owner.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences file behind a ConfigHolder. */
public class ConfigStorage {
    public final SharedPreferences preferences;

    public ConfigStorage(Context context) {
        preferences = context.getSharedPreferences("config_storage", Context.MODE_PRIVATE);
    }
}
