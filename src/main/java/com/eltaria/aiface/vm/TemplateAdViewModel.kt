package com.eltaria.aiface.vm

import android.app.Activity
import androidx.lifecycle.ViewModel
import callshow.common.view.RewardVideoAdTipView
import com.telravik.tool.core.bus.ProtectedUnPeekLiveData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref
import unnamed.AdLoader
import unnamed.RewardAdCallback2
import unnamed.TemplateRewardAdListener
import unnamed.trackEvent

/** The reward ads of the AI-face pages: an unlock ad answers whether the reward was earned. */
class TemplateAdViewModel : ViewModel() {
    var adTipView: RewardVideoAdTipView? = null
    var rewardTipView: RewardVideoAdTipView? = null
    private val handlers = ArrayList<XYAdHandler>()

    /** The view ads of the pages by position, destroyed with the view model. */
    val adHandlers = HashMap<String, XYAdHandler?>()

    /** A reward ad starts (the template videos pause) / has ended (they resume); the value is the ad position. */
    val videoPause = ProtectedUnPeekLiveData<Int>()
    val videoResume = ProtectedUnPeekLiveData<Int>()

    /** Shows the ad [adCode] and calls [onFinish] when it closes or fails. */
    fun loadAd(activity: Activity, adCode: String, onFinish: () -> Unit) {
        val ref = Ref.ObjectRef<XYAdHandler?>()
        val listener = TemplateRewardAdListener(activity, ref, onFinish, null, false, this, "", false, adCode)
        start(activity, adCode, ref, listener) ?: onFinish()
    }

    /**
     * Shows the reward ad [adCode]; [onResult] gets whether the reward was earned (false when no ad
     * shows). [showTip] puts [tipText] over the ad; [reportShown] records the show for [sourcePage].
     */
    fun showUnlockAd(
        activity: Activity, adCode: String, reportShown: Boolean, sourcePage: String,
        showTip: Boolean, tipText: String, onResult: (Boolean) -> Unit
    ) {
        val ref = Ref.ObjectRef<XYAdHandler?>()
        val position = adCode.toIntOrNull() ?: 0
        videoPause.value = position
        val listener = RewardAdCallback2(
            activity, ref, { rewarded -> hideTips(); videoResume.postValue(position); onResult(rewarded) }, Ref.BooleanRef(), null,
            adCode, showTip, this, tipText, reportShown, sourcePage
        )
        start(activity, adCode, ref, listener) ?: run { videoResume.value = position; onResult(false) }
    }

    /** The reward ad before making a video: the same as [showUnlockAd]. */
    fun showVideoAd(
        activity: Activity, adCode: String, reportShown: Boolean, sourcePage: String,
        showTip: Boolean, tipText: String, onResult: (Boolean) -> Unit
    ) = showUnlockAd(activity, adCode, reportShown, sourcePage, showTip, tipText, onResult)

    private fun start(activity: Activity, adCode: String, ref: Ref.ObjectRef<XYAdHandler?>, listener: unnamed.AdListener): XYAdHandler? {
        val handler = AdLoader.createAdHandler(activity, XYAdRequest(adCode), null, listener) ?: return null
        ref.element = handler
        handlers.add(handler)
        handler.load()
        return handler
    }

    fun handleAdShowed(activity: Activity, sourcePage: String) {
        trackEvent("app_activity", "activity_name" to sourcePage, "activity_state" to "激励视频展示")
    }

    private fun hideTips() {
        adTipView?.hide()
        rewardTipView?.hide()
        adTipView = null
        rewardTipView = null
    }

    override fun onCleared() {
        hideTips()
        handlers.forEach { it.destroy() }
        handlers.clear()
        adHandlers.values.forEach { it?.destroy() }
        adHandlers.clear()
    }

    companion object {
        @JvmStatic
        fun onRewardAdShowed(viewModel: TemplateAdViewModel, activity: Activity, adPosition: String) =
            viewModel.handleAdShowed(activity, adPosition)
    }
}
