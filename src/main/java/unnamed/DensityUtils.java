/*
 * Converts dp values to whole pixels, using either a density read once from the system resources
 * at class load or the density of a given context.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    public static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            float f = resources.getDisplayMetrics().density;
            density = f;
        }
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel; for example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) ((dp * density) + 0.5f);
    }

    public static int dp2px(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
