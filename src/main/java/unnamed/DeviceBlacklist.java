package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Devices whose ROM guide does not match the generic one (none are known here). */
public final class DeviceBlacklist {
    public static final Set<String> models = new HashSet<>(Arrays.<String>asList());

    private DeviceBlacklist() {
    }

    public static boolean isBlacklistedDevice() {
        return models.contains(Build.MODEL);
    }
}
