package unnamed

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The WeChat call show service (ARouter provider): its accessibility service and the way to turn it on. */
interface IWxShowService : IProvider {
    fun isAccessibilityServiceEnabled(context: Context): Boolean

    fun checkAndRequestAccessibility(activity: Activity, requestCode: Int, mediaPath: String): Boolean

    fun showAccessibilityGuide(activity: Activity)
}
