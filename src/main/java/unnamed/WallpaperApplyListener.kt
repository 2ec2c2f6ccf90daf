package unnamed

import android.app.Activity
import com.eltaria.wallpapersdk.service.VideoWallpaperService

/**
 * When apply is triggered, sets the video wallpaper, returns RESULT_OK to the caller and finishes
 * the activity. onError does nothing.
 */
class WallpaperApplyListener : WallpaperApplier.ApplyListener {
    override fun onError(msg: String?) {}
    override fun onActionApply(activity: Activity?) {
        VideoWallpaperService.setWallpaper(activity)
        // activity must be non-null here; a null activity throws after setWallpaper has already
        // been called.
        activity!!.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
