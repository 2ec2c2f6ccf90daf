package unnamed;

import android.view.View;

/** Whether a view reacts to the user (can be clicked). */
public final class ViewHelper {
    public static boolean isInteractive(View view) {
        return view.isClickable() || view.isLongClickable() || view.hasOnClickListeners();
    }
}
