/*
 * Reads the fragment's permission list and theme data, and uses a cached boolean flag to choose
 * between showing only a toast and showing the explanation dialog plus a new permission request.
 * It keeps the dialog on the fragment and reports the click to the analytics helper in every
 * branch.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.fakepage.fragment.FakeWebThemeDetailFragment
import com.eltaria.callmodule.ui.permission.PermissionTipsDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** 主题详情页按钮的点击事件：权限满足时应用当前主题，否则提示或弹出权限说明并申请权限。 */
class FakeThemeClickListener(
    val fragment: FakeWebThemeDetailFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        // If all permissions are granted but getThemeData() returns null, nothing happens except
        // the tracking call at the end.
        if (PermissionHelper.hasAllPermissions(context, fragment.permissions)) {
            val data = fragment.getThemeData()
            if (data != null) {
                fragment.onItemSelected(StringDecoder.decode(""))
                fragment.callShowSettingHelper?.applyTheme(fragment.requireActivity(), "", data)
            }
        } else {
            // The stored flag defaults to false, so when it is absent the dialog path is taken.
            val shield = CacheStore.getBoolean(StringDecoder.decode(""), false)
            if (shield) {
                ToastUtils.showShort(StringDecoder.decode(""), *emptyArray<Any>())
            } else {
                val dialog = PermissionTipsDialog()
                FragmentArgs.withArgs(dialog, StringDecoder.decode("") to StringDecoder.decode(""))
                fragment.childFragmentManager.beginTransaction().run {
                    add(dialog, dialog.javaClass.simpleName)
                    // The commit runs synchronously, so the dialog is attached before the
                    // permission request below starts. It also does not throw if the fragment's
                    // state is already saved.
                    commitNowAllowingStateLoss()
                }
                // 存储一下弹窗
                fragment.otherPermissionTipsDialog = dialog

                val context1 = fragment.requireContext()
                val permission = StringDecoder.decode("")
                // The callback holds the fragment, so the result of the request is handled there.
                val callback = FakeVideoPermissionCallback(fragment)
                PermissionHelper.requestPermissions(context1, permission, callback)
            }
        }
        // Every click is tracked, whether or not the theme was applied.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
