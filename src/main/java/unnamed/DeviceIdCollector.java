/*
 * Fills the two ID fields of a DelayedPosIdSwitcher by asking a device-ID library for them
 * asynchronously. The switcher is notified after each answer.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdCollector implements Runnable {
    public final DelayedPosIdSwitcher deviceInfo;
    public final Context context;

    public DeviceIdCollector(DelayedPosIdSwitcher deviceInfo, Context context) {
        this.deviceInfo = deviceInfo;
        this.context = context;
    }

    @Override
    public void run() {
        // Both fields are reset first, so a previous run's values are never reported.
        deviceInfo.primaryPosId = StringDecoder.decode("");
        deviceInfo.secondaryPosId = StringDecoder.decode("");
        String decode1 = Build.MANUFACTURER;
        if (decode1 == null) {
            decode1 = StringDecoder.decode("");
        }
        String decode = StringDecoder.decode("");
        // The manufacturer is trimmed and compared case-insensitively. Only a match requests the
        // second ID and sets hasFallback.
        if (decode.equalsIgnoreCase(decode1.trim())) {
            deviceInfo.hasFallback = true;
            Main.getHMSOpenAnmsID(context, new Listener() {
                @Override
                public void handler(String pseudonymId) {
                    deviceInfo.secondaryPosId = pseudonymId;
                    DelayedPosIdSwitcher.notifyListener(deviceInfo);
                }
            });

        } else {
            deviceInfo.hasFallback = false;
        }

        // The primary ID is always requested. The callbacks can arrive in either order and each
        // one notifies, so the listener may see one ID filled while the other still holds its
        // reset value.
        Main.getOpenAnmsID(context, new Listener() {
            @Override
            public void handler(String pseudonymId) {
                deviceInfo.primaryPosId = pseudonymId;
                DelayedPosIdSwitcher.notifyListener(deviceInfo);
            }
        });
    }
}
