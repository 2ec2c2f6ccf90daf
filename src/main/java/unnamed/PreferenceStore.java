/*
 * Network request class whose getValue builds a timestamped key from the current net mode label,
 * the decoded base URL and the given path.
 */
package unnamed;

import android.content.Context;

/**
 * Builds keys for paths under this store's base URL.
 */
public class PreferenceStore extends NetworkRequestBase {

    static {
        StringDecoder.decode("");
    }

    public PreferenceStore(final Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    public String getValue(final String path) {
        return DeviceInfoHelper.generateTimestampedKey(DeviceInfoHelper.getNetModeLabel(), getBaseUrl(), path);
    }
}
