package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The check from Android 6 on: whether the app may draw over other apps. */
public class AndroidChecker implements RomChecker2.RomCheck {
    @Override
    public boolean isSupported(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
