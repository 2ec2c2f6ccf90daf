/*
 * Handles a tap by first hiding the third layout. If a stored denial flag is set, it tells the
 * user to grant camera access in system settings; otherwise it requests the permission with an
 * explanatory tip, and the click is tracked either way.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment

class CameraPermissionClickListener(private val homeFragment: KuCaiEffectsHomeFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        homeFragment.binding.layoutThree.visibility = View.GONE
        // The flag defaults to false, so a missing key leads to the permission request.
        if (MmkvStore2.getBoolean("lwh_dev_denied_camera_perimission", false)) {
            ToastUtils.showShort("请先到设置页打开相机权限")
        } else {
            val tip =
                "<b>相机权限使用说明</b><br>用于用户拍摄照片"

            PermissionHelper.requestPermissionWithTip(
                activity = homeFragment.requireActivity(),
                complianceName = tip,
                deniedTipKey = "key_lwh_dev_meili_da_pian_camera",
                callback = CameraPermissionCallback(homeFragment),
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
