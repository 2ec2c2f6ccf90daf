/*
 * Saves the video path and sound setting for the wallpaper. If the app's live wallpaper is already
 * running, it tells the listener through onActionApply; otherwise it opens the system
 * live-wallpaper screen, whose result returns to the activity under requestCode. A missing file or
 * a missing screen goes to onError.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import java.io.File;
import java.util.List;

/** Sets a video as the live wallpaper through the app's own wallpaper service. */
public final class WallpaperApplier {
    public interface ApplyListener {
        void onError(String msg);

        /** The app's live wallpaper is already on: the new video can be applied at once. */
        void onActionApply(Activity activity);
    }

    /**
     * True only when a live wallpaper is set and it belongs to this package. A static wallpaper
     * gives null info, which yields false.
     */
    public static boolean isLiveWallpaperRunning(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    public static void applyWallpaper(String videoPath, boolean soundOn, Activity activity, int requestCode, ApplyListener listener) {
        if (videoPath == null || !new File(videoPath).exists()) {
            listener.onError("video not found: " + videoPath);
            return;
        }
        // Saved before branching, so the stored path and sound hold whichever way the call
        // continues. A later error does not undo them.
        WallpaperPrefs.saveVideoPath(videoPath, activity);
        WallpaperPrefs.saveSoundOn(soundOn, activity);
        if (isLiveWallpaperRunning(activity)) {
            listener.onActionApply(activity);
            return;
        }
        ComponentName service = wallpaperService(activity);
        // With no service found in this package, the general chooser opens instead of the preview
        // for one component.
        Intent intent = service == null ? new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                : new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, service);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError(e.getMessage());
        }
    }

    /** The app's wallpaper service: the video one when there are several. */
    private static ComponentName wallpaperService(Context context) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()), 0);
        ComponentName found = null;
        for (ResolveInfo info : services) {
            ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            // The first service is taken, then replaced by any whose class name contains Video.
            // Among several such services, the last one listed wins.
            if (found == null || info.serviceInfo.name.contains("Video")) found = name;
        }
        return found;
    }
}
