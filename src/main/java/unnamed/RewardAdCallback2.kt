/*
 * Shows one rewarded ad and reduces its outcome to a single Boolean for resultCallback. A load
 * failure or either show-failure callback reports false. A video-finish, stimulate or reward
 * callback marks the shared rewardedRef, and closing the ad reports that flag, so closing early
 * gives false.
 */
package unnamed

import android.app.Activity
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref

class RewardAdCallback2(
    private val activity: Activity,
    private val adHandlerRef: Ref.ObjectRef<XYAdHandler?>,
    private val resultCallback: (Boolean) -> Unit,
    private val rewardedRef: Ref.BooleanRef,
    private val showCallback: (() -> Unit)?,
    private val adCode: String,
    private val showTipView: Boolean,
    private val viewModel: TemplateAdViewModel,
    private val tipText: String,
    private val reportShown: Boolean,
    private val sourcePage: String
) : AdListener() {

    override fun onAdLoaded() {
        if (activity.isFinishing || activity.isDestroyed) return
        // The activity's liveness is checked again here, along with the channel check. If any
        // check fails or the ref holds no handler, nothing is shown and no result is reported.
        adHandlerRef.element?.takeIf {
            DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing
        }?.show(activity)
    }

    override fun onAdFailed(errMsg: String?) {
        resultCallback(false)
    }

    override fun onAdShowFailed() {
        resultCallback(false)
    }

    override fun onAdShowed() {
        showCallback?.invoke()
        // Only ad codes 80070 and 80071 store the ad info on ChangeAgeVM.
        if ("80070" == adCode || "80071" == adCode) {
            ChangeAgeVM.adInfo = adHandlerRef.element?.getAdInfo<Any>()
        }
        if (showTipView) {
            // The tip view is attached to the current top activity, which may not be the activity
            // passed in.
            viewModel.rewardTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
            viewModel.rewardTipView?.showTip(tipText, false)
        }
        if (reportShown) viewModel.handleAdShowed(activity, sourcePage)
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
        rewardedRef.element = true
    }

    override fun onStimulateSuccess() {
        super.onStimulateSuccess()
        rewardedRef.element = true
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
        rewardedRef.element = true
    }

    override fun onAdClosed() {
        // rewardedRef is shared by reference with the caller, so whatever the earlier reward
        // callbacks set decides the result here.
        resultCallback(rewardedRef.element)
    }

    override fun onAdShowFailed(errorInfo: AdErrorInfo?) {
        resultCallback(false)
    }

}
