/*
 * Handles a permission result for a video detail fragment. On grant it dismisses the tips dialog
 * and, when theme data exists, sets it as the current theme, shows a title and starts downloading
 * the video to the album. On denial it dismisses the dialog and stores a true flag in MMKV.
 */
package unnamed

import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoDetailFragment

class VideoDetailPermissionCallback(
    private val fragment: BaseFakeVideoDetailFragment<*>,
) :
    PermissionHelper.PermissionCallback2() {
    override fun onGranted() {
        fragment.permissionTipsDialog?.dismissAllowingStateLoss()
        // getThemeData is called twice, and the !! relies on the second call still returning
        // non-null.
        if (fragment.getThemeData() != null) {
            fragment.getViewModel().setCurrentTheme(fragment.getThemeData()!!)
            fragment.showTitle(StringDecoder.serializeWithBase64(""))
            fragment.getViewModel().downloadVideoInAlbum(fragment.requireActivity())
        }
    }

    override fun onDenied() {
        super.onDenied()
        fragment.permissionTipsDialog?.dismissAllowingStateLoss()
        // MMKV keeps this flag across launches, under a key built by StringDecoder.
        MmkvStore2.mmkv.encode(StringDecoder.serializeWithBase64(""), true)
    }
}
