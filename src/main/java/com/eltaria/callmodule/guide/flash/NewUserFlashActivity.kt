/*
 * Shows a full-screen guide screen that, depending on two injected flags, either leads the user
 * into a splash ad or lets them leave. getBinding builds the view binding by hand, initData loads
 * a native ad into its container and starts observing the view model's flash state, and initView
 * sets up click handling, the result launcher, the reward text and the optional button animation.
 * Each click records an analytics event, then either calls showAd or posts an event bus message
 * and finishes. The view model holds both ad handlers and the tip flag across these steps.
 */
package com.eltaria.callmodule.guide.flash

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import callshow.common.view.LoadingView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityNewUserFlashBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.JvmField
import unnamed.AdLoader as AdLoaderKt
import unnamed.AnalyticsTrackerKt
import unnamed.ChannelUtils
import unnamed.CommonUtils
import unnamed.EventBusUtils
import unnamed.FlashAdListener
import unnamed.MmkvStore2
import unnamed.NewUserFlashClickListener
import unnamed.NewUserFlashObserver
import unnamed.NewUserFlashResultCallback
import unnamed.StringDecoder
import unnamed.StringUtils2

@Route(path = "/guide/NewUserFlashActivity")
class NewUserFlashActivity : AbstractActivity<ViewBinding>(), View.OnClickListener {

    /**
     * Assigned in initView and null before that; the callback receives this activity so it can act
     * on the returned result.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * viewModels() scopes the model to this activity, so the ad handlers stored on it outlive a
     * configuration change.
     */
    val viewModel: NewUserFlashViewModel by viewModels()

    // 为 true 时，点击取消也会展示广告
    @Autowired
    @JvmField
    var showAdFirst = true

    // 是否开始设置按钮的动画
    @Autowired
    @JvmField
    var animateSettingBtn = false


    /**
     * Inflates without attaching to a parent, then resolves every child up front so a layout
     * missing any id fails at once with the resource name in the message; the root must be a
     * RelativeLayout or the cast below throws.
     */
    override fun getBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_new_user_flash, null, false)

        // 查找布局中的控件，缺失时抛出异常
        fun <T : View> requireView(id: Int): T {
            val found = view.findViewById<T>(id)
            if (found != null) {
                return found
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode("").plus(resourceName))
        }

        val clDialog = requireView<ConstraintLayout>(R.id.cl_dialog)
        val flAdContainer = requireView<FrameLayout>(R.id.fl_ad_container)
        val ivClose = requireView<ImageView>(R.id.iv_close)
        val ivRewardTip = requireView<ImageView>(R.id.iv_reward_tip)
        val ivTop = requireView<LottieAnimationView>(R.id.iv_top)
        val llCountDown = requireView<LinearLayout>(R.id.ll_count_down)
        val loadingAdView = requireView<LoadingView>(R.id.loading_ad_view)
        val loadingSetShow = requireView<LinearLayout>(R.id.loading_set_show)
        val lottieText = requireView<TextView>(R.id.lottie_text)
        val lottieView = requireView<LottieAnimationView>(R.id.lottie_view)
        val tvCancel = requireView<TextView>(R.id.tv_cancel)
        val tvCountDown = requireView<TextView>(R.id.tv_count_down)
        val tvRewardTip = requireView<TextView>(R.id.tv_reward_tip)
        val tvTitle = requireView<TextView>(R.id.tv_title)
        val viewPage = requireView<View>(R.id.view_page)
        // Arguments are matched by position, so reordering same-typed views such as the TextViews
        // would silently swap them in the binding.
        return ActivityNewUserFlashBinding(
            view as RelativeLayout,
            clDialog, flAdContainer, ivClose, ivRewardTip, ivTop,
            llCountDown, loadingAdView, loadingSetShow, lottieText, lottieView,
            tvCancel, tvCountDown, tvRewardTip, tvTitle, viewPage
        )
    }

    override fun initData() {
        val viewBinding = binding as ActivityNewUserFlashBinding
        // The label text depends on whether the ad is shown even when the user cancels.
        if (showAdFirst) {
            viewBinding.lottieText.text = StringDecoder.decode("")
        } else {
            viewBinding.lottieText.text = StringDecoder.decode("")
        }
        // The view model keeps its own copy of the flag so code running there can read it.
        viewModel.tipShown = showAdFirst

        // 在广告容器中加载广告
        val model = viewModel
        val adContainer = viewBinding.flAdContainer
        val application = model.getApplication<Application>()
        // The returned handler is kept on the view model while the ad renders into flAdContainer.
        model.nativeAdHandler = AdLoaderKt.loadAd(application, StringDecoder.decode(""), adContainer)

        // Observed with the activity as lifecycle owner, so updates stop reaching the observer
        // once the activity is destroyed.
        viewModel.flashEnabledState.observe(this, NewUserFlashObserver(this))
    }

    override fun initView() {
        val viewBinding = binding as ActivityNewUserFlashBinding
        AnalyticsTrackerKt.trackEventWithPairs(
            StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to getActionText()
        )
        // Clears decor padding and stretches the window so the page covers the whole screen.
        window.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes.width = LinearLayout.LayoutParams.MATCH_PARENT
            attributes.height = LinearLayout.LayoutParams.MATCH_PARENT
        }
        // The close button is not registered here; it only gets a listener for the matching
        // channel below.
        viewBinding.llCountDown.setOnClickListener(this)
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.viewPage.setOnClickListener(this)

        // 结果回调
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NewUserFlashResultCallback(this)
        )

        // 设置激励文字颜色
        val content = SpannableString(StringDecoder.decode(""))
        // Colors characters 0 through 4; the decoded text must be at least five characters long or
        // setSpan throws, and text inserted at the start would take the color while text appended
        // at the end would not.
        content.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            0,
            5,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvRewardTip.text = content

        // With showAdFirst true the page becomes tappable without animation; with showAdFirst
        // false and animateSettingBtn true the button also pulses; with both false neither happens
        // and only the buttons react.
        if (animateSettingBtn || showAdFirst) {
            // 是否执行设置按钮动画
            if (!showAdFirst) {
                // 如果立即执行广告，则不显示按钮动画
                AnimationUtils.loadAnimation(this, R.anim.new_user_setting_btn_scale).apply {
                    // Infinite repeat in REVERSE mode scales the button out and back continuously
                    // until the animation is cleared.
                    repeatCount = Animation.INFINITE
                    interpolator = AccelerateDecelerateInterpolator()
                    repeatMode = Animation.REVERSE
                    viewBinding.llCountDown.startAnimation(this)
                }
            }
            CommonUtils.setVisible(viewBinding.viewPage)
        }

        // 指定渠道显示倒计时、提示图与关闭按钮
        if (StringDecoder.decode("") == ChannelUtils.getChannel(this)) {
            CommonUtils.setVisible(viewBinding.tvCountDown)
            CommonUtils.setVisible(viewBinding.ivClose)
            CommonUtils.setVisible(viewBinding.ivRewardTip)
            viewBinding.ivClose.setOnClickListener(this)
        }
    }

    /**
     * Swaps the dialog for a looping top animation and a loading overlay, then requests the splash
     * ad; the listener receives both the view model and this activity to handle the ad's outcome.
     */
    fun showAd() {
        val viewBinding = binding as ActivityNewUserFlashBinding
        CommonUtils.setGone(viewBinding.clDialog)
        CommonUtils.setGone(viewBinding.ivClose)
        // The asset folder is set before the animation is loaded so its images resolve from that
        // folder.
        viewBinding.ivTop.imageAssetsFolder = StringDecoder.decode("")
        viewBinding.ivTop.setAnimation(StringDecoder.decode(""))
        viewBinding.ivTop.repeatCount = LottieDrawable.INFINITE
        viewBinding.ivTop.visibility = View.VISIBLE
        viewBinding.loadingSetShow.visibility = View.VISIBLE
        viewBinding.loadingSetShow.setOnClickListener(NewUserFlashClickListener.INSTANCE)
        viewBinding.ivTop.playAnimation()

        // 记录已展示，并加载闪屏广告
        val model = viewModel
        // The shown flag is written before the ad loads, so it stays recorded even if loading
        // fails.
        MmkvStore2.mmkv.encode(StringDecoder.decode(""), true)
        val application = model.getApplication<Application>()
        val handler: XYAdHandler? = AdLoaderKt.createAdHandler(
            application,
            XYAdRequest(StringDecoder.decode("")),
            null,
            FlashAdListener(model, this)
        )
        // Stored even when null, replacing any handler kept from an earlier call.
        model.splashAdHandler = handler
        // Loading only starts when a handler exists and passes the readiness check; otherwise no
        // ad loads and the loading overlay stays visible.
        if (handler != null && StringUtils2.isHandlerReady("", handler)) {
            handler.load()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch, but the click is still reported to the
        // tracker below.
        when (v?.id) {
            // 点击整个屏幕，展示闪屏广告
            R.id.view_page -> {
                AnalyticsTrackerKt.trackEventWithPairs(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to getActionText(),
                    StringDecoder.decode("") to StringDecoder.decode("")
                )
                showAd()
            }
            // 点击触发设置按钮，去展示闪屏广告
            R.id.ll_count_down -> {
                AnalyticsTrackerKt.trackEventWithPairs(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to getActionText(),
                    StringDecoder.decode("") to StringDecoder.decode("")
                )
                showAd()
            }
            // 点击 取消
            R.id.tv_cancel -> {
                AnalyticsTrackerKt.trackEventWithPairs(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to getActionText(),
                    StringDecoder.decode("") to StringDecoder.decode("")
                )

                // When the ad comes first, cancel leads to the ad instead of closing the page.
                if (showAdFirst) {
                    showAd()
                } else {
                    EventBusUtils.post(StringDecoder.decode(""), "")
                    finish()
                }
            }
            // 点击关闭
            R.id.iv_close -> {
                AnalyticsTrackerKt.trackEventWithPairs(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to getActionText(),
                    StringDecoder.decode("") to StringDecoder.decode("")
                )
                // Unlike cancel, close with showAdFirst hands dismissal to the view model rather
                // than showing the ad.
                if (showAdFirst) {
                    viewModel.dismissAndFinish(this)
                } else {
                    EventBusUtils.post(StringDecoder.decode(""), "")
                    finish()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Supplies the analytics property value for each event, chosen by showAdFirst.
     */
    fun getActionText(): String {
        return StringDecoder.decode(if (showAdFirst) "" else "")
    }

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }

}
