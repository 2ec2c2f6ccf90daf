/*
 * Runs after a permission request for the wallpaper download. If all permissions are granted, it
 * downloads the wallpaper on the IO dispatcher within the given scope; otherwise it shows a toast.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.helper.downWallpaper
import com.blankj.utilcode.util.ToastUtils

class WallpaperDownloadCallback(
    private val wallpaperParams: CallShowUiState,
    private val activity: FragmentActivity,
    private val scope: Any,
) : PermissionResultCallback3 {
    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            CoroutineLauncher.launch(scope, AppDispatchers.io) {
                downWallpaper(wallpaperParams, activity)
            }
        } else {
            ToastUtils.showLong(TextDecoder2.decode(""))
            // Reports loading as false so the caller's loading state is cleared on denial; if the
            // callback is null, the call is skipped.
            wallpaperParams.onLoadingChanged?.invoke(false)
        }
    }
}
