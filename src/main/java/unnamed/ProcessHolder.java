package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The app's process facts (its ApplicationInfo), kept once. */
public final class ProcessHolder {
    private static volatile ProcessHolder instance;
    public final ApplicationInfo info;

    private ProcessHolder(Context context) {
        info = context.getApplicationInfo();
    }

    public static ProcessHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (ProcessHolder.class) {
                if (instance == null) instance = new ProcessHolder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
        }
        return instance;
    }
}
