package unnamed

import android.app.Activity
import android.view.View

/** Window and view helpers of the collection page and the image picker view. */
object AppContext3 {
    /** Lays the page out under a light (or dark) status bar. */
    @JvmStatic
    fun setupWindow(activity: Activity, lightStatusBar: Boolean) = CommonUtils.setLightStatusBar(activity, lightStatusBar)

    @JvmStatic
    fun show(view: View?) = CommonUtils.setVisible(view)

    @JvmStatic
    fun hide(view: View?) = CommonUtils.setGone(view)
}
