/*
 * Drives a guide screen where the user confirms a call-show setting, with an optional flash
 * choice, while an ad loads and a theme video plays. initView tracks entry, registers the result
 * launcher and wires clicks, then initData starts view-model loading and attaches observers to its
 * theme and setting-success LiveData. Confirming through confirmSetting swaps the dialog for a
 * looping neon animation and asks the view model to apply the setting. On resume, a static flag
 * makes the page compare the current ringtone URL with the last one seen and report the outcome
 * through the same setting-success LiveData.
 */
package com.eltaria.callmodule.guide.setting

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import callshow.common.function.ab.CommonABTestManager
import callshow.common.util.videoringtone.VideoRingtoneHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityNewUserSettingBinding
import com.eltaria.callmodule.guide.SettingCallShowManager
import com.eltaria.callmodule.ui.media.VideoPlayerView

import unnamed.NewUserSettingAbCallback
import unnamed.AdLoader.loadAd as loadAdWithDefaults
import unnamed.NewUserSettingResultCallback
import unnamed.NewUserSettingObserver
import unnamed.ThemeVideoObserver
import unnamed.NewUserSettingClickListener
import unnamed.NoOpClickListener as NewUserSettingNoopListener
import unnamed.NewUserSettingCheckListener
import unnamed.LiveEventBus
import unnamed.ConsentManager
import unnamed.ContentQueryHelper
import unnamed.ChannelUtils
import unnamed.PhotoPicker
import unnamed.StringDecoder
import unnamed.setGone
import unnamed.setVisible
import unnamed.trackEventWithOptionalProps
import unnamed.trackEventDefaults
import unnamed.trackEventWithExtras

/**
 * 新用户设置引导页
 */
@Route(path = "/guide/NewUserSettingActivity")
class NewUserSettingActivity : AbstractActivity<ActivityNewUserSettingBinding>(), View.OnClickListener {

    /**
     * Static, so it outlives any single activity instance; onResume clears it only after
     * confirming a Xiaomi device with video ringtone support, so elsewhere it stays set.
     */
    companion object {
        /**
         * 为 true 时，回到页面后检查视频铃声的设置结果
         */
        @JvmField
        var ringtoneCheckEnabled = false
    }

    /**
     * Defaults to true and is overwritten from the launching intent by the injector; it chooses
     * between the two branches in tracking, startCountDown and every case of onClick.
     */
    @JvmField
    @Autowired
    var isNewUser = true
    /**
     * Defaults to false; when true initView calls startCountDown, and it also selects which tag
     * getSourceTag returns.
     */
    @JvmField
    @Autowired
    var showCountDown = false

    var videoPlayer: VideoPlayerView? = null
    var settingLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * While true, startCountDown animates the button only for users who are not new.
     */
    var showScaleAnimation = true
    /**
     * Last ringtone URL seen by onResume; empty means none is recorded yet, so the first query
     * only records it and reports failure.
     */
    var currentCallShowUrl = ""
    var themeData: ThemeData? = null
    val viewModelLazy: Lazy<NewUserSettingViewModel> = viewModels<NewUserSettingViewModel>()

    override fun initView() {
        // New users are tracked under a fixed event name, others under the tag from getSourceTag;
        // both carry the call-show type.
        if (isNewUser) {
            trackEventWithOptionalProps(StringDecoder.decode(""), propertyType = getCallShowType())
        } else {
            trackEventWithOptionalProps(getSourceTag(), propertyType = getCallShowType())
        }

        // 设置全屏布局
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // Registered during setup because the Activity Result API requires registration before the
        // activity reaches STARTED.
        settingLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NewUserSettingResultCallback(this)
        )

        binding.loadingView.showTip(StringDecoder.decode(""))
        binding.llCountDown.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)

        // Characters at indices 0 to 4 get their own color, so the decoded text must be at least
        // five characters long or setSpan throws.
        val spannableString = SpannableString(StringDecoder.decode(""))
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvTitle.setText(spannableString)

        // 开始启动倒计时
        if (showCountDown) {
            startCountDown()
        }

        // The flash option, close button and reward tip appear only when the app channel matches
        // the decoded value.
        if (StringDecoder.decode("") == ChannelUtils.getChannel(this)) {
            binding.tvFlash.setVisible()
            binding.ivClose.setVisible()
            binding.ivRewardTip.setVisible()
            binding.ivClose.setOnClickListener(this)
        }
        binding.cbFlash.setOnCheckedChangeListener(NewUserSettingCheckListener(this))
    }

    override fun initData() {
        getViewModel().isOldUser = isNewUser
        val viewModel = getViewModel()
        val adContainer = binding.flAdContainer
        val application = viewModel.getApplication<Application>()
        // Loads an ad into flAdContainer and keeps the returned handler on the view model as its
        // backup ad handler.
        viewModel.backupAdHandler = loadAdWithDefaults(application, StringDecoder.decode(""), adContainer)
        // Observers are attached after loading starts; LiveData still delivers the latest value
        // once the activity is active, so an early result is not lost.
        getViewModel().getSingleData()

        CommonABTestManager.registerAbCallback(392, NewUserSettingAbCallback(this))
        getViewModel().themeLiveData.observe(this, ThemeVideoObserver(this))
        getViewModel().getSettingSuccess().observe(this, NewUserSettingObserver(this))
    }

    /**
     * 启动按钮动画并显示点击区域
     */
    fun startCountDown() {
        // 开启呼吸灯动画
        if (!isNewUser || !showScaleAnimation) {
            val scaleAnim = AnimationUtils.loadAnimation(this, R.anim.new_user_setting_btn_scale)
            // A repeat count of -1 with REVERSE makes the scale grow and shrink without end,
            // giving the breathing effect.
            scaleAnim.repeatCount = -1
            scaleAnim.interpolator = AccelerateDecelerateInterpolator()
            scaleAnim.repeatMode = Animation.REVERSE
            binding.llCountDown.startAnimation(scaleAnim)
        }

        // viewPage is shown and made clickable whether or not the animation ran.
        binding.viewPage.setOnClickListener(NewUserSettingClickListener(this))
        binding.viewPage.setVisible()
    }

    /**
     * 记录闪光灯选项，然后开始设置
     */
    fun confirmSetting() {
        if (binding.cbFlash.isChecked) {
            trackEventDefaults(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            // The second event is tracked only when the permission is already granted; no
            // permission is requested here.
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                trackEventDefaults(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            }
            PhotoPicker.putBoolean(StringDecoder.decode(""), true)
        } else {
            PhotoPicker.putBoolean(StringDecoder.decode(""), false)
        }
        // The neon animation is shown before applySetting, so the dialog is already hidden while
        // the view model works.
        showNeonAnimation()
        getViewModel().applySetting(this)
    }

    /**
     * 显示霓虹灯动画
     */
    fun showNeonAnimation() {
        // Hides the dialog and close button and pauses the theme video so only the animation
        // remains on screen.
        binding.clDialog.setGone()
        binding.ivClose.setGone()

        videoPlayer?.pause()

        binding.lottieNeon.setImageAssetsFolder(StringDecoder.decode(""))
        binding.lottieNeon.setAnimation(StringDecoder.decode(""))
        binding.lottieNeon.repeatCount = -1
        binding.lottieNeon.visibility = View.VISIBLE
        binding.lottieText.visibility = View.VISIBLE
        // A no-op listener makes lottieText clickable, so it consumes taps instead of letting them
        // reach views beneath it.
        binding.lottieText.setOnClickListener(NewUserSettingNoopListener.INSTANCE)
        binding.lottieNeon.playAnimation()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // For new users this only stops the countdown, setting the stop flag before cancelling
            // the job; other users confirm the setting at once.
            R.id.ll_count_down -> {
                if (isNewUser) {
                    trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), style = getCallShowType())
                } else {
                    trackEventWithExtras(getSourceTag(), StringDecoder.decode(""), style = getCallShowType())
                }
                if (isNewUser) {
                    val viewModel = getViewModel()
                    viewModel.countDownStopped.set(true)
                    viewModel.countDownJob?.cancel()
                } else {
                    confirmSetting()
                }
            }
            // New users get the same countdown stop; others post an empty-string event and close
            // the page.
            R.id.tv_cancel -> {
                if (isNewUser) {
                    trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), style = getCallShowType())
                } else {
                    trackEventWithExtras(getSourceTag(), StringDecoder.decode(""), style = getCallShowType())
                }
                if (isNewUser) {
                    val viewModel = getViewModel()
                    viewModel.countDownStopped.set(true)
                    viewModel.countDownJob?.cancel()
                } else {
                    LiveEventBus.postString(StringDecoder.decode(""), "")
                    finish()
                }
            }
            // New users go through the view model's network-error popup close handling; others
            // post the event and finish, as with cancel.
            R.id.iv_close -> {
                if (isNewUser) {
                    getViewModel().closeNetworkErrorPopup(this)
                } else {
                    LiveEventBus.postString(StringDecoder.decode(""), "")
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the video player, if one was created, before the activity is torn down.
        videoPlayer?.release()
        super.onDestroy()
    }

    /**
     * Picks one of two decoded tags depending on showCountDown; used in place of the fixed
     * new-user event names.
     */
    fun getSourceTag(): String = StringDecoder.decode(if (showCountDown) "" else "")

    override fun getBinding(layoutInflater: LayoutInflater): ActivityNewUserSettingBinding =
        ActivityNewUserSettingBinding.inflate(layoutInflater)

    /**
     * Empty body with no super call, so the system back press does nothing on this page.
     */
    override fun onBackPressed() {}

    /**
     * 检查视频铃声的设置结果
     */
    override fun onResume() {
        super.onResume()
        if (ringtoneCheckEnabled && RomUtils.isXiaomi()) {
            val isRingtoneSupport = VideoRingtoneHelper.isSupport(this)
            if (isRingtoneSupport) {
                // Cleared before the asynchronous query so that a later resume does not start a
                // second check.
                ringtoneCheckEnabled = false
                // Null URL posts false and returns before pendingVideoRingtone is cleared; with no
                // URL recorded it posts false and records it; a different URL resets the manager's
                // affinity record, marks setting not started, posts true and records it; the same
                // URL posts false only if a video ringtone was pending, otherwise nothing. For
                // example, recorded "a" and query "b" posts true and records "b".
                ContentQueryHelper.queryFirstString(this) { _: Boolean, url: String? ->
                    if (url == null) {
                        getViewModel().getSettingSuccess().postValue(false)
                        return@queryFirstString
                    }
                    if (currentCallShowUrl.isNotEmpty()) {
                        if (currentCallShowUrl != url) {
                            SettingCallShowManager.resetAffinityRecord()
                            SettingCallShowManager.settingStarted = false
                            getViewModel().getSettingSuccess().postValue(true)
                            currentCallShowUrl = url
                        } else if (SettingCallShowManager.pendingVideoRingtone) {
                            getViewModel().getSettingSuccess().postValue(false)
                        }
                    } else {
                        getViewModel().getSettingSuccess().postValue(false)
                        currentCallShowUrl = url
                    }
                    SettingCallShowManager.pendingVideoRingtone = false
                }
            }
        }
    }


    /**
     * 获取 ViewModel
     */
    fun getViewModel(): NewUserSettingViewModel = viewModelLazy.value

    /**
     * 获取当前通话秀类型
     */
    fun getCallShowType(): String {
        // Returns one of two decoded type strings chosen by ConsentManager.enableAnalytics,
        // attached to the entry and click events.
        return StringDecoder.decode(if (ConsentManager.enableAnalytics) "" else "")
    }

}
