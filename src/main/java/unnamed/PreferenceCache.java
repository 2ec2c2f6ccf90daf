/*
 * A process-wide cache pairing a SharedPreferences handle with a PreferenceStore2 whose map backs
 * the boolean getter and setter. Each read and write locks the store and reloads it first, and a
 * write also saves inside the same lock. init also creates an empty preference.txt in the app
 * files directory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;

public class PreferenceCache {
    public Context context;
    public SharedPreferences preferences;

    public PreferenceStore2 store;
    /**
     * Created on the first getInstance call without locking; later calls ignore their context.
     */
    public static PreferenceCache instance;

    public static PreferenceCache getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceCache(context);
        }
        return instance;
    }

    public PreferenceCache(Context context) {
        init(context);
    }


    /**
     * Returns defaultValue when the key is absent or when any step throws. Examples are a stored
     * value that is not a Boolean and fails the cast, or a null store because init skipped a null
     * context.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            PreferenceStore2 store = this.store;
            Object value;
            synchronized (store) {
                store.load();
                value = store.preferences.get(key);
            }
            if (value != null) {
                PreferenceStore2 store1 = this.store;
                Object value1;
                synchronized (store1) {
                    store1.load();
                    value1 = store1.preferences.get(key);
                }
                return (Boolean) value1;
            }
        } catch (Exception e) {
            return defaultValue;
        }
        return defaultValue;
    }


    /**
     * Load, put and save run under one lock on the store, so no other getter or setter here
     * interleaves between loading and saving.
     */
    public void putBoolean(String key, boolean variable) {
        PreferenceStore2 store = this.store;
        Boolean value = variable;
        synchronized (store) {
            store.load();
            store.preferences.put(key, value);
            store.save();
        }
    }

    /**
     * Does nothing when preferences is already set or the context is null, so the first non-null
     * context is the one kept.
     */
    public void init(Context context) {
        synchronized (this){
            if (this.preferences == null && context != null) {
                String mSharedPreferencesName = null;
                // mSharedPreferencesName is null at this point, so the default SharedPreferences
                // branch is the one taken.
                if (TextUtils.isEmpty(mSharedPreferencesName)) {
                    this.context = context;
                    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
                } else {
                    this.context = context;
                    this.preferences = context.getSharedPreferences(mSharedPreferencesName, 0);
                }

                this.store = new PreferenceStore2();
                this.store.appDir = context.getFilesDir().getAbsolutePath();

                // A failure to create the file is printed rather than thrown, so init still
                // completes with the store set.
                File file = new File(this.store.appDir, "preference.txt");
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
