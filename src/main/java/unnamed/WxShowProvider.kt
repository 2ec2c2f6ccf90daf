/*
 * Provider registered with ARouter at /wxshow/provider that manages an accessibility service for a
 * call-show feature. checkAndRequestAccessibility saves the media path and checks a ROM-specific
 * permission flag and whether the service is enabled. It then either opens a fix-tool screen for a
 * result or starts the service. showAccessibilityGuide opens settings plus a guide screen.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.test.rommatch.activity.PermissionGuideActivity
import com.norvarix.wxshow.R
import com.norvarix.wxshow.service.WxShowAccessibilityService
import kotlin.jvm.internal.Ref

@Route(path = "/wxshow/provider")
open class WxShowProvider : IWxShowService {

    override fun init(context: Context) {
    }

    override fun isAccessibilityServiceEnabled(context: Context): Boolean {
        return DeviceInfoHelper.isAccessibilityServiceEnabled(context, WxShowAccessibilityService::class.java)
    }

    override fun checkAndRequestAccessibility(
        activity: Activity,
        requestCode: Int,
        mediaPath: String
    ): Boolean {
        var allGranted = false
        // The media path is saved before any check, so it is stored even when permission is
        // missing.
        MmkvStore2.mmkv.encode("WEIXIN_CALL_SHOW", mediaPath)
        val isXiaomi = RomUtils.isXiaomi()
        var xiaomiPermission = false
        if (isXiaomi) {
            // The flag is read right after queryFirstString returns, so only a callback run during
            // that call can set it; otherwise it stays false.
            val hasPermission = Ref.BooleanRef()
            ContentQueryHelper.queryFirstString(activity) { supported, _ -> hasPermission.element = supported }
            xiaomiPermission = hasPermission.element
        } else if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand()) {
            try {
                xiaomiPermission = RomVersionChecker.isRomVersionAtLeast()
            } catch (e: Exception) {
            }
        }

        // The enabled check runs only when the ROM flag or
        // RomPermissionHelper.isAllSelectedGranted is true; otherwise the result stays false.
        if (xiaomiPermission || RomPermissionHelper.isAllSelectedGranted()) {
            allGranted = DeviceInfoHelper.isAccessibilityServiceEnabled(
                activity,
                WxShowAccessibilityService::class.java
            )
        }
        if (!allGranted) {
            // The route is resolved by hand with LogisticsCenter.completion so that an explicit
            // Intent can go through startActivityForResult with the caller's requestCode and
            // fromPath set to wxCallShow.
            val postcard = ARouter.getInstance().build("/callshow/FixToolActivity")
                .withString("fromPath", "wxCallShow")
            LogisticsCenter.completion(postcard)
            val intent = Intent(activity, postcard.destination)
            intent.putExtras(postcard.extras)
            activity.startActivityForResult(intent, requestCode)
        } else {
            // When everything is granted, the service is started only if it is not already
            // running, matched by canonical class name.
            if (!DeviceInfoHelper.isServiceRunning(
                    activity,
                    WxShowAccessibilityService::class.java.canonicalName
                )
            ) {
                activity.startService(
                    Intent(
                        activity,
                        WxShowAccessibilityService::class.java
                    )
                )
            }
        }
        return allGranted
    }

    override fun showAccessibilityGuide(activity: Activity) {
        // Accessibility settings are tried first, with general settings used if that throws. The
        // guide screen is started afterwards with a tip built from the wx_show_accessibility_name2
        // string.
        try {
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            e.printStackTrace()
        }

        val i = Intent(activity, PermissionGuideActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra(
            "tips",
            StringUtils2.newBuilderWith("找到 ")
                .append(activity.getString(R.string.wx_show_accessibility_name2))
                .append("，并打开权限")
                .toString()
        )
        activity.startActivity(i)
    }

}
