package unnamed;

import android.util.Log;

/** The log of the Huawei push client. */
public final class HuaweiLog {
    private HuaweiLog() {
    }

    public static void log(String message) {
        Log.i("HuaweiPush", message);
    }
}
