/*
 * Singleton that keeps the current wallpaper as a screen-sized bitmap and opens a
 * wallpaper-setting activity for this app's LiveWallpaperService. Before starting that activity,
 * openLiveWallpaperPicker calls saveWallpaper, so the wallpaper shown before the change is stored
 * in the app's files as a JPEG. saveWallpaper takes the system wallpaper if it can, then the
 * stored file, then a bundled default. The guide bitmap and guideShown are kept as fields for
 * other code.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import callshow.common.R;
import callshow.common.function.wallpaper.LiveWallpaperService;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WallpaperSaver {
    /**
     * Read once when the singleton is created; later screen size changes are not picked up.
     */
    public int screenWidth = ScreenUtils.getScreenWidth();
    public int screenHeight = ScreenUtils.getScreenHeight();
    /**
     * Kept between calls; it is replaced only when the system wallpaper is a BitmapDrawable, and
     * the fallbacks run only while it is still null.
     */
    public Bitmap wallpaper;

    public Bitmap guideBitmap;

    public boolean guideShown;

    private WallpaperSaver() {
    }

    public static class Holder {
        /**
         * Created on first use of Holder; the private constructor allows no other instance.
         */
        public static final WallpaperSaver instance = new WallpaperSaver();

    }

    // 读取当前壁纸并缓存到本地文件
    public void saveWallpaper(Context context) {
        File fileStreamPath = context.getFileStreamPath(StringDecoder.decode(""));
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(StringDecoder.decode(""));
        if (wallpaperManager != null) {
            try {
                Drawable drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    // extractThumbnail scales and center-crops the bitmap to exactly the screen
                    // width and height.
                    wallpaper = ThumbnailUtils.extractThumbnail(((BitmapDrawable) drawable).getBitmap(), screenWidth, screenHeight);
                }
            } catch (Exception ignore) {
            }
        }
        // The stored file is used only when no wallpaper has been read in this call or kept from
        // an earlier one.
        if (wallpaper == null && fileStreamPath.exists()) {
            wallpaper = BitmapFactory.decodeFile(fileStreamPath.getAbsolutePath());
        }
        if (wallpaper == null) {
            wallpaper = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_default_wallpaper);
        }
        // Whichever bitmap was chosen is written back over the same file as JPEG at quality 70, so
        // the file keeps the last good wallpaper.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(fileStreamPath);
            wallpaper.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void openLiveWallpaperPicker(Activity context, int requestCode) {
        // The guide bitmap is decoded and cropped to screen size only once, then reused.
        if (guideBitmap == null) {
            guideBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.guide_wallpaper_face);
            guideBitmap = ThumbnailUtils.extractThumbnail(guideBitmap, screenWidth, screenHeight);
        }
        guideShown = true;
        // Runs before the intent starts, so the current wallpaper is stored before the live
        // wallpaper replaces it.
        saveWallpaper(context);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setAction(StringDecoder.decode(""));
        // The extra names this app's LiveWallpaperService as the component to offer.
        intent.putExtra(StringDecoder.decode(""),
            new ComponentName(context.getPackageName(), LiveWallpaperService.class.getName()));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // On OPPO ROMs with more than one matching activity, the second match is pinned as the
        // target; elsewhere the system resolves the intent.
        if (RomUtils.isOppo() && infoList.size() > 1) {
            ActivityInfo activityInfo = infoList.get(1).activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
        }
        // The result arrives in the activity's onActivityResult with the given requestCode.
        context.startActivityForResult(intent, requestCode);
    }

}
