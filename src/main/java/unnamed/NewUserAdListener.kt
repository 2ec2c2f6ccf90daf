/*
 * All four overridden outcomes call the same dismissAndFinish. These are the two show-failure
 * variants, the general failure and close. Any error object or message passed in is ignored.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.guide.flash.NewUserFlashViewModel

/** 新用户引导页的广告回调：广告关闭或失败时交给 ViewModel 处理 */
class NewUserAdListener(
    val model: NewUserFlashViewModel, val activity: FragmentActivity
) : AdHelper.AdCallbackAdapter() {
    override fun onAdShowFailed() = model.dismissAndFinish(activity)
    override fun onAdShowFailed(lw: AdError2?) = model.dismissAndFinish(activity)
    override fun onAdFailed(msg: String?) = model.dismissAndFinish(activity)
    override fun onAdClosed() = model.dismissAndFinish(activity)
}
