/*
 * Full-screen unlock screen that runs a five-second countdown through its view model and shows the
 * seconds left on a label. When the countdown ends, it hides the lock animation and shows a tip on
 * the loading view. It watches the view model's ad-ready and reward-granted LiveData through
 * separate observer objects, and the reward observer is given this activity. Tapping the countdown
 * label or the cancel button records an action and stops the countdown.
 */
package com.eltaria.callmodule.guide.unlock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityNewUserUnlockBinding
import unnamed.CommonUtils
import unnamed.NewUserUnlockObserver
import unnamed.StringDecoder
import unnamed.Tracker as TrackHelper
import unnamed.UnlockSuccessObserver

@Route(path = "/guide/NewUserUnlockActivity")
class NewUserUnlockActivity : AbstractActivity<ActivityNewUserUnlockBinding>(), View.OnClickListener {

    /**
     * Created on the first getViewModel call and scoped to this activity's ViewModelStore, so the
     * same instance survives configuration changes.
     */
    private val viewModelDelegate: Lazy<NewUserUnlockViewModel> =
        ViewModelLazy(
            viewModelClass = NewUserUnlockViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = { defaultViewModelProviderFactory },
        )

    companion object {
        const val defaultValue = 0
    }

    override fun getBinding(inflater: LayoutInflater): ActivityNewUserUnlockBinding {
        return ActivityNewUserUnlockBinding.inflate(inflater)
    }

    override fun initData() {
        getViewModel().adReady.observe(this, NewUserUnlockObserver.INSTANCE)
        getViewModel().rewardGranted.observe(
            this,
            UnlockSuccessObserver(this),
        )
        // Passes five seconds explicitly, which matches the view model's default; onCountDown gets
        // each remaining-seconds value.
        getViewModel().startCountDown(
            countDownSeconds = 5,
            onCountDown = { left ->
                binding.tvCountDown.text = StringDecoder.decode("") + left + StringDecoder.decode("")
            },
            onFinish = {
                CommonUtils.hideView(binding.lottieLock)
                binding.loadingView.showTip(StringDecoder.decode(""))
            },
        )
    }

    override fun initView() {
        TrackHelper.trackEvent(StringDecoder.decode(""))
        // Removes the decor view's padding and sets the window attributes to MATCH_PARENT in both
        // directions so the screen fills the display.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.tvCountDown.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Both buttons do the same thing apart from the tracked values: they record an action and
        // cancel the countdown.
        when (v?.id) {
            R.id.tv_count_down -> {
                TrackHelper.trackAction(StringDecoder.decode(""), StringDecoder.decode(""))
                getViewModel().cancelCountDown()
            }
            R.id.tv_cancel -> {
                TrackHelper.trackAction(StringDecoder.decode(""), StringDecoder.decode(""))
                getViewModel().cancelCountDown()
            }
        }
    }

    // 屏蔽返回键
    override fun onBackPressed() {
    }

    /**
     * Reading the lazy delegate here builds the view model on first use.
     */
    fun getViewModel(): NewUserUnlockViewModel = viewModelDelegate.value
}
