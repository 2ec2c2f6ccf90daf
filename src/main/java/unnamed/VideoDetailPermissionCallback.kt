package unnamed

import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoDetailFragment

class VideoDetailPermissionCallback(
    private val fragment: BaseFakeVideoDetailFragment,
) :
    PermissionHelper.PermissionCallback2() {
    override fun onGranted() {
        fragment.permissionTipsDialog?.dismissAllowingStateLoss()
        if (fragment.themeData != null) {
            fragment.viewModel.setTheme2(fragment.themeData!!)
            fragment.showTitle(StringDecoder.serializeWithBase64(""))
            fragment.viewModel.downloadVideoInAlbum(fragment.requireActivity())
        }
    }

    override fun onDenied() {
        super.onDenied()
        fragment.permissionTipsDialog?.dismissAllowingStateLoss()
        MmkvStore2.mmkv.encode(StringDecoder.serializeWithBase64(""), true)
    }
}
