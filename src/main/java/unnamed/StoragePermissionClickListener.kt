/*
 * On click, hides the fragment's second layout. If the stored denial flag is not set, it opens the
 * permission guide with the storage rationale text and the fragment's permission list. If the flag
 * is set, it only shows a toast pointing to the settings page.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.KuCaiEffectsHomeFragment
import com.xm.kucaieffects.PermissionGuideActivity

class StoragePermissionClickListener(val fragment: KuCaiEffectsHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.layoutTwo.setVisibility(View.GONE)
        val DEFAULT_INDEX = KuCaiEffectsHomeFragment.DEFAULT_INDEX
        // The flag defaults to false, so a missing key opens the guide.
        val deniedStorageFlag = MmkvStore2.getBoolean("lwh_dev_denied_store_perimission", false)
        if (!deniedStorageFlag) {
            PermissionGuideActivity.launch(fragment.activity as FragmentActivity,  "为了能正常读取设备识别号码，保证您能正常保存图片、视频或缓存信息到手机上使用，我们会向系统申请“读取手机状态和身份、启用写入外部存储卡权限”。", fragment.storagePermissions.toList() as ArrayList<String>, PermissionRequestListener(fragment))
        } else {
            ToastUtils.showShort("请先到设置页打开存储权限")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
