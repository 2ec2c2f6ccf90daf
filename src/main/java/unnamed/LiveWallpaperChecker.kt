/*
 * Reports whether the wallpaper currently set on the device is a live wallpaper from this app's
 * own package.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context

object LiveWallpaperChecker {

    @JvmField
    val sharedText: String = StringDecoder.decode("")

    @JvmField
    val extraText: String = StringDecoder.decode("")

    @JvmStatic
    fun isLiveWallpaperActive(context: Context?): Boolean {
        // A null context throws here. The looked-up system service is cast to WallpaperManager.
        val wallpaperManager = context!!.getSystemService(StringDecoder.decode("")) as WallpaperManager?
        val wallpaperInfo = wallpaperManager?.wallpaperInfo
        // False when no live wallpaper is set.
        return wallpaperInfo != null && context.packageName == wallpaperInfo.packageName
    }
}
