package unnamed;

import android.content.res.Resources;

/** Converts a size in pixels to the dp a web page measures in. */
public final class SizeConverter {
    public static int convert(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
