package unnamed;

import android.util.Log;

/** Holds a device id that arrived before the user was logged in, to be reported once logged in. */
public final class DeviceIdSink {
    private static final DeviceIdSink INSTANCE = new DeviceIdSink();
    public String pendingValue;
    public String reportedValue;

    public static DeviceIdSink getInstance() {
        return INSTANCE;
    }

    public void report(String value) {
        reportedValue = value;
        Log.i("DeviceIdSink", "device id reported");
    }
}
