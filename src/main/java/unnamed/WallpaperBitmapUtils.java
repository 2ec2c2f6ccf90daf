/*
 * Reads the full display size, system bars included, and draws a bitmap scaled to cover that size,
 * centred and cropped, into a new ARGB_8888 bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Sizes a wallpaper bitmap to the whole screen (centre crop). */
public final class WallpaperBitmapUtils {
    private WallpaperBitmapUtils() {
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            // Without a window manager, the resources' metrics are used instead; these may leave
            // out the system bars.
            dm.setTo(context.getResources().getDisplayMetrics());
        }
        return dm;
    }

    public static int getScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    public static Bitmap fitToScreen(Context context, Bitmap bitmap) {
        int w = getScreenWidth(context), h = getScreenHeight(context);
        // The input is returned unchanged when it is null, when the screen size is unknown, or
        // when it already matches. Otherwise a new bitmap is returned.
        if (bitmap == null || w <= 0 || h <= 0 || bitmap.getWidth() == w && bitmap.getHeight() == h) {
            return bitmap;
        }
        float scale = Math.max(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        // Example: a 1000x1000 bitmap on a 1080x2400 screen scales by 2.4 to 2400x2400. It then
        // shifts left by 660, cropping 660 px from each side.
        m.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
        Bitmap out = Bitmap.createBitmap(w, h, Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
