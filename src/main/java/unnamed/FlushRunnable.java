package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class FlushRunnable implements Runnable {
    public static final FlushRunnable INSTANCE = new FlushRunnable();

    @Override
    public final void run() {
        SensorsDataAPI.sharedInstance().flush();
    }
}
