/*
 * Works out the status bar height in pixels once and caches it in a static field, where -1 means
 * not yet computed. It uses reflection to read the platform's internal dimen resource id, choosing
 * the large variant on boards listed in RomBoardNames or when the recorded display name matches,
 * and falls back to the standard one. On large-screen devices a height above 25 dp becomes 0, and
 * a missing or non-positive result becomes 25 dp.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;

public class StatusBarHeight {
    public static int statusBarHeight = -1;

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            Class<?> cls;
            Object obj = null;
            Field field = field = null;
            try {
                // Each reflection failure is caught and printed, leaving field or obj null so the
                // resource lookup below is skipped and the 25 dp fallback applies.
                cls = Class.forName("com.android.internal.R$dimen");
                obj = cls.newInstance();

                boolean largeHeightDevice = false;
                if (Build.BOARD != null) {
                    for (String str : RomBoardNames.boards) {
                        if (Build.BOARD.equals(str)) {
                            largeHeightDevice = true;
                            break;
                        }
                    }
                }
                largeHeightDevice = largeHeightDevice || (!TextUtils.isEmpty(RomBoardNames.displayName) && RomBoardNames.displayName.contains("flyme")
                );
                if (largeHeightDevice) {
                    try {
                        field = cls.getField("status_bar_height_large");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (field == null) {
                    field = cls.getField("status_bar_height");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (field != null && obj != null) {
                try {
                    int result = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(result);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            boolean isTablet;
            // The large-screen check runs once and is stored in RomBoardNames along with the
            // checked flag, so later calls reuse it. A layout size of large or xlarge counts as
            // large screen.
            if (RomBoardNames.checked) {
                isTablet = RomBoardNames.largeScreen;
            } else {
                isTablet = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                RomBoardNames.largeScreen = isTablet;
                RomBoardNames.checked = true;
            }
            if (isTablet && statusBarHeight > DimensionHelper.dpToPx(context, 25)) {
                statusBarHeight = 0;
            } else {
                if (statusBarHeight <= 0) {
                    statusBarHeight = DimensionHelper.dpToPx(context, 25);
                }
            }
        }
        return statusBarHeight;
    }
}
