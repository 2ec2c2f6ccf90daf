/*
 * Holds the unlock screen's state: two LiveData flags for ad readiness and reward grant, a
 * countdown coroutine in viewModelScope, and two ad handlers. When the countdown finishes, its
 * callback runs the caller's onFinish, stores a flag in MMKV, and creates and loads the countdown
 * ad handler. The companion's loadAd does the same for the other handler and also marks the ad as
 * ready. Both handlers are destroyed in onCleared.
 */
package com.eltaria.callmodule.guide.unlock

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CoroutineJob
import unnamed.MmkvStore2
import unnamed.NewUserUnlockAdListener
import unnamed.NewUserUnlockAdListener2
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.Tracker as TrackHelper
import unnamed.countDownFlow
import unnamed.AdLoader.createAdHandler

class NewUserUnlockViewModel(application: Application) : AndroidViewModel(application) {

    var adHandler: XYAdHandler? = null

    var countDownAdHandler: XYAdHandler? = null
    private var countDownJob: CoroutineJob? = null
    /**
     * Guards the finish tracking event. It is set both when the countdown finishes and in
     * cancelCountDown, so the event is sent only on the first finish, and only if no cancel came
     * first.
     */
    private val finished = AtomicBoolean(false)

    /**
     * Keeps a view reference inside a view model, which is why the lint check is suppressed;
     * onCleared sets it back to null.
     */
    @SuppressLint("StaticFieldLeak")
    var rewardVideoTipView: RewardVideoAdTipView? = null

    private val adReadyState = MutableLiveData(false)
    val adReady: LiveData<Boolean> = adReadyState

    private val rewardGrantedState = MutableLiveData(false)
    val rewardGranted: LiveData<Boolean> = rewardGrantedState

    companion object {
        /**
         * Uses postValue so it can be called from any thread; observers get the value on the main
         * thread.
         */
        fun notifyRewardGranted(viewModel: NewUserUnlockViewModel) {
            viewModel.rewardGrantedState.postValue(true)
        }

        /**
         * Marks the ad as ready before the handler is created, so observers see true even when
         * creation returns null or the handler is never loaded.
         */
        fun loadAd(viewModel: NewUserUnlockViewModel) {
            viewModel.adReadyState.postValue(true)
            val handler = createAdHandler(
                viewModel.getApplication<Application>(),
                XYAdRequest(StringDecoder.decode("")),
                null,
                NewUserUnlockAdListener(viewModel),
            )
            viewModel.adHandler = handler
            // Loads only when a handler exists and passes the readiness check. A handler that
            // isn't loaded stays stored and is still destroyed in onCleared.
            if (handler != null && StringUtils2.isHandlerReady("", handler)) {
                handler.load()
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        rewardVideoTipView = null
        // Destroys both ad handlers; either one may still be null if its creation never ran.
        countDownAdHandler?.destroy()
        adHandler?.destroy()
    }

    /**
     * 开启倒计时的协程，倒计时结束后加载广告
     */
    fun startCountDown(
        countDownSeconds: Int = 5,
        onCountDown: (countDown: Int) -> Unit,
        onFinish: () -> Unit,
    ) {
        // The job is stored so that cancelCountDown and the finish callback can cancel it. Because
        // it runs in viewModelScope, it also ends when the view model is cleared.
        this.countDownJob =
            countDownFlow(countDownSeconds = countDownSeconds, onCountDown = onCountDown, doAfterFinish = {
                if (finished.compareAndSet(false, true)) {
                    TrackHelper.trackAction(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                onFinish.invoke()
                finished.set(true)
                countDownJob?.cancel()
                val key = StringDecoder.decode("")
                MmkvStore2.mmkv.encode(key, true)
                val handler = createAdHandler(
                    getApplication<Application>(),
                    XYAdRequest(StringDecoder.decode("")),
                    null,
                    NewUserUnlockAdListener2(this),
                )
                countDownAdHandler = handler
                if (handler != null && StringUtils2.isHandlerReady("", handler)) {
                    handler.load()
                }
            },
            viewModelScope)
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        // Setting the flag before cancelling means any later finish callback skips the tracking
        // event.
        finished.set(true)
        countDownJob?.cancel()
    }

}
