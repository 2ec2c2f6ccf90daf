/*
 * Handles a click on the theme detail screen. If every permission is granted and theme data
 * exists, it sets that theme on the view model, shows a title and starts the download into the
 * album. Without permissions, a stored flag picks either a short toast or a path that attaches a
 * PermissionTipsDialog, stores it on the fragment and requests permissions with
 * VideoDetailPermissionCallback. The click is reported to analytics on every path.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.fakepage.fragment.FakeWebThemeDetailFragment
import com.eltaria.callmodule.ui.permission.PermissionTipsDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FakeThemeDetailClickListener(private val fragment: FakeWebThemeDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (PermissionHelper.hasAllPermissions(fragment.requireContext(), fragment.permissions)) {
            // With permissions granted but no theme data, nothing happens apart from the analytics
            // report.
            if (fragment.getThemeData() != null) {
                fragment.getViewModel().setCurrentTheme(fragment.getThemeData()!!)
                fragment.showTitle(StringDecoder.decode(""))
                fragment.getViewModel().downloadVideoInAlbum(fragment.requireActivity())
            }
        } else {
            if (MmkvStore2.getBoolean(StringDecoder.decode(""), false)) {
                ToastUtils.showShort(StringDecoder.decode(""))
            } else {
                val dialog = PermissionTipsDialog()
                dialog.withArguments(
                    StringDecoder.decode("") to StringDecoder.decode("")
                )
                fragment.childFragmentManager.beginTransaction().run {
                    add(dialog, PermissionTipsDialog::class.java.simpleName)
                    // Commits at once and without throwing if state was already saved, so the
                    // dialog is attached before the permission request starts.
                    commitNowAllowingStateLoss()
                }
                fragment.permissionTipsDialog = dialog

                PermissionHelper.requestPermissions(
                    fragment.requireContext(),
                    StringDecoder.decode(""),
                    VideoDetailPermissionCallback(fragment)
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
