package unnamed;

import android.content.Context;

/** The ROM check of a ROM without a special case: nothing ROM-specific is supported. */
public class AdHelperBase implements RomChecker2.RomCheck {
    @Override
    public boolean isSupported(Context context) {
        return false;
    }
}
