package unnamed

import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.eltaria.callmodule.ui.view.GuideToastView

/** The fix tool's toasts: a plain one, and the guide toast shown over a system settings page. */
object ReportUtil {
    @JvmField
    var lastShowTime: Long = 0L

    @Suppress("DEPRECATION")
    val toast: Toast by lazy {
        Toast(Utils.getApp()).apply {
            view = GuideToastView(Utils.getApp())
            duration = Toast.LENGTH_LONG
        }
    }

    @JvmStatic
    fun showToast(text: String?) {
        if (!text.isNullOrEmpty()) ToastUtils.showShort(text)
    }
}
