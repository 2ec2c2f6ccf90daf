/*
 * Routes ad close, load failure and both show-failure callbacks to the same dismissAndFinish call
 * on the given activity, while every other callback keeps the adapter's behavior.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.guide.flash.NewUserFlashViewModel

class NewUserFlashAdCallback(
    private val viewModel: NewUserFlashViewModel,
    private val activity: FragmentActivity
) : AdHelper.AdCallbackAdapter() {
    override fun onAdClosed() = viewModel.dismissAndFinish(activity)
    override fun onAdFailed(errorMsg: String?) = viewModel.dismissAndFinish(activity)
    override fun onAdShowFailed() = viewModel.dismissAndFinish(activity)
    override fun onAdShowFailed(errorInfo: ErrorInfo2?) = viewModel.dismissAndFinish(activity)
}
