package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file (the callers read it under three names). */
public class PreferenceStore3 {
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;

    public PreferenceStore3(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        prefs = preferences;
    }
}
