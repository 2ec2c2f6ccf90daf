/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest whole
 * pixel. For example, 10 dp at density 2.75 gives 27.5, which rounds to 28.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** Sizes of the screen and dp in pixels. */
public final class DimensionHelper {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
