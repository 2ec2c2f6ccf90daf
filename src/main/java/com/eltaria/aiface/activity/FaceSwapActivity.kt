/*
 * Runs a face swap for one template with the user's photo or photos and shows its progress.
 * initData registers FaceSwapStateObserver on the view model's swap state, calls beginSwap, and
 * then hands the view model a reward-ad handler bound to the ad container. beginSwap can run again
 * later, and each run resets the loading and error panels. The @Autowired fields are filled from
 * the launch intent by FaceSwapActivity$$ARouter$$Autowired. When the user leaves, an AppEventBus
 * event chosen by fromSource is posted.
 */
package com.eltaria.aiface.activity

import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.ActivityFaceSwapBinding
import com.eltaria.aiface.vm.FaceSwapViewModel
import unnamed.AppEventBus
import unnamed.CommonUtils
import unnamed.DiskCacheStrategies
import unnamed.FaceSwapBackListener
import unnamed.FaceSwapStateObserver
import com.bumptech.glide.Glide
import unnamed.StringUtils2
import unnamed.loadAdWithDefaults
import unnamed.trackEventWithOptionals

@Route(path = "/aiface/FaceSwapActivity")
class FaceSwapActivity : AbstractActivity<ViewBinding>() {

    @Autowired
    @JvmField
    var templateData: AIFaceTemplatePreview? = null //数据模型

    @JvmField
    @Autowired
    var userImgUrls: ArrayList<String>? = null //用户选择的图片list

    @Autowired
    @JvmField
    var imgUrl: String = "" //用户选择的图片

    //上级的入口 1:素材详情页;2:非首次弹窗;3、4:首次弹窗
    @Autowired
    @JvmField
    var fromSource = 1

    /**
     * Only cancelled and cleared here, in cancelTimer.
     */
    var swapTimer: CountDownTimer? = null

    var pendingState = 0

    val viewModel: FaceSwapViewModel by viewModels()
    var backPressTracked = false

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityFaceSwapBinding.inflate(inflater)
    }

    override fun initData() {
        // The observer is registered before beginSwap, so it is in place when the swap begins.
        viewModel.swapStateLiveData.observe(this, FaceSwapStateObserver(this))
        beginSwap()

        viewModel.rewardAdHandler = loadAdWithDefaults(
            this, "80111", (binding as ActivityFaceSwapBinding).adContainer
        )
    }


    override fun initView() {
        CommonUtils.setLightStatusBar(this, true)
        (binding as ActivityFaceSwapBinding).ivBack.setOnClickListener(FaceSwapBackListener(this))
        // templateLink is null when templateData is missing.
        Glide.with(this).load(templateData?.templateLink)
            .placeholder(R.drawable.icon_template_item_loading).centerCrop()
            .diskCacheStrategy(DiskCacheStrategies.CACHED).into((binding as ActivityFaceSwapBinding).ivPreview)
        val lottieFlash = (binding as ActivityFaceSwapBinding).lottieFlash
        lottieFlash.setAnimationFromUrl("https://cdn.example/web_static_assets/androidApp/167003/rc-upload-1709532799890-4/face_swap.json")
        lottieFlash.playAnimation()
    }

    /**
     * Does not finish the activity by itself; it only tells other screens where the user came
     * from. Only 1 posts the back event, and every other value posts the splash-ad event.
     */
    fun closeActivity() {
        if (fromSource == 1) {
            AppEventBus.postString("event_face_swap_back", "")
        } else {
            AppEventBus.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80101")
        }
    }

    /**
     * Back presses do nothing unless backPressTracked is true. When it is, the press is logged,
     * the exit event is posted, and then the default back handling runs.
     */
    override fun onBackPressed() {
        if (backPressTracked) {
            trackEventWithOptionals(
                "视频合成",
                templateData?.templateName ?: "",
                "视频合成中返回",
                if (fromSource == 1) "素材详情页" else if (fromSource == 2) "非首次弹窗" else if (fromSource == 3 || fromSource == 4) "首次弹窗" else ""
            )
            closeActivity()
            super.onBackPressed()
        }
    }

    /**
     * Logs the start, shows loading and hides any error, then picks the images. With fromSource 1
     * and userImgUrls ["a","b"], both are sent; with an empty or null list and imgUrl "c", ["c"]
     * is sent. With fromSource 3, ["c"] is sent even when a list exists.
     */
    fun beginSwap() {
        trackEventWithOptionals(
            "视频合成",
            templateData?.templateName ?: "",
            "开始合成视频",
            if (fromSource == 1) "素材详情页" else if (fromSource == 2) "非首次弹窗" else if (fromSource == 3 || fromSource == 4) "首次弹窗" else ""
        )
        CommonUtils.setVisible((binding as ActivityFaceSwapBinding).llSwapLoading)
        CommonUtils.setGone((binding as ActivityFaceSwapBinding).llSwapError)
        // The panels were switched before this check, so without a template the loading panel
        // stays visible.
        val template = templateData ?: return
        if (fromSource == 1) {
            StringUtils2.newBuilderWith("0228真页面首页重构+接入新功能：来自详情页 ，imageList = ").append(userImgUrls)
                .append(",imgUrl:").append(imgUrl).append(",使用imgUrl list").toString()
            val images = userImgUrls
            // 有用户图片列表时优先使用列表，否则退回单张图片
            if (images != null && images.isNotEmpty()) {
                viewModel.startSwap(
                    context = this, templateData = template, userImgUrls = images
                )
                return
            }
            viewModel.startSwap(
                context = this, templateData = template, userImgUrls = arrayListOf(imgUrl)
            )
        } else {
            StringUtils2.newBuilderWith("0228真页面首页重构+接入新功能：来自其他入口 ，imageList = ").append(userImgUrls)
                .append(",imgUrl:").append(imgUrl).append(",使用imgUrl").toString()
            viewModel.startSwap(
                context = this, templateData = template, userImgUrls = arrayListOf(imgUrl)
            )
        }
    }

    fun cancelTimer() {
        swapTimer?.cancel()
        // Clearing the reference makes a second call a no-op.
        swapTimer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running timer so it cannot fire after the screen is gone.
        cancelTimer()
    }
}
