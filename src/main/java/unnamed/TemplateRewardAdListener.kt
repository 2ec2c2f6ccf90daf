/*
 * Reward-ad listener for templates. Once the ad loads, it is shown through the handler held in the
 * shared reference, and every failure or close calls onFinish. When the ad shows, the listener
 * runs the optional onShowed callback, may display a reward tip and may record the show through
 * TemplateAdViewModel.
 */
package unnamed

import android.app.Activity
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref

class TemplateRewardAdListener(
    val activity: Activity,
    val adHandler: Ref.ObjectRef<XYAdHandler?>,
    val onFinish: () -> Unit,
    val onShowed: (() -> Unit)?,
    val showRewardTip: Boolean,
    val viewModel: TemplateAdViewModel,
    val tipText: String,
    val recordShow: Boolean,
    val adPosition: String
) : AdListener() {
    override fun onAdLoaded() {
        // The activity is checked both before and after the handler is read. If the handler is
        // null or isChannelReady returns false, nothing happens and onFinish is not called.
        if (!activity.isFinishing && !activity.isDestroyed) {
            adHandler.element?.let { handler ->
                if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
                    handler.show(activity)
                }
            }
        }
    }

    override fun onAdFailed(msg: String?) {
        onFinish()
    }

    override fun onAdShowFailed() {
        onFinish()
    }

    override fun onAdShowed() {
        onShowed?.invoke()
        if (showRewardTip) {
            val topActivity = ActivityUtils.getTopActivity()
            // The tip view is built on the current top activity, not the stored one. It is kept in
            // viewModel.adTipView, replacing any earlier tip view.
            viewModel.adTipView = RewardVideoAdTipView(topActivity)
            viewModel.adTipView?.showTip(tipText, false)
        }
        if (recordShow) {
            TemplateAdViewModel.onRewardAdShowed(viewModel, activity, adPosition)
        }
    }

    override fun onAdClosed() {
        onFinish()
    }

    override fun onAdShowFailed(error: ErrorInfo2?) {
        onFinish()
    }
}
