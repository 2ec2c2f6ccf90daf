/*
 * Runs a routed change-age screen. initView moves the title below the status bar, posts a scroll
 * step and plays a Lottie animation loaded from a remote address. The button goes through
 * ChangeAgeClickListener2, and a chosen photo returns through onActivityResult. That method lets
 * PhotoPicker resolve it, then opens the age upload screen with the image path or shows an error
 * toast.
 */
package com.eltaria.aiface.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.databinding.FragmentChangeAgeBinding
import com.eltaria.aiface.vm.TemplateAdViewModel
import kotlin.jvm.JvmField
import unnamed.ChangeAgeClickListener2
import unnamed.ChangeAgeScrollRunnable
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import unnamed.EventBusHelper
import unnamed.PhotoPicker
import unnamed.trackEventDefaults

@Route(path = "/aiface/ChangeAgeFragment")
class ChangeAgeFragment : AbstractFragment<FragmentChangeAgeBinding>() {
    companion object {
        /**
         * Base for the album request code: ChangeAgeFaceTipCallback uses 0 + 22 = 22.
         */
        const val initialIndex = 0
    }

    val vm by viewModels<TemplateAdViewModel>()

    /**
     * Overwritten by the generated injector from the "activityName" route argument when present,
     * and used as the tracking event's receiver.
     */
    @Autowired
    @JvmField
    var activityName = "变换年龄"

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChangeAgeBinding {
        return FragmentChangeAgeBinding.inflate(inflater)
    }

    override fun initData() {
        binding.ivBtn.setOnClickListener(ChangeAgeClickListener2(this))
    }

    override fun initView() {
        //设置标题位置，避开状态栏
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams
                .WRAP_CONTENT
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // Top margin in pixels is the status bar height plus 5 dp; a 72 px status bar at density 3
        // gives 87 px.
        val dp16 = CommonUtils.getStatusBarHeight(resources) + SizeUtils.dp2px(5f)
        layoutParams.setMargins(0, dp16, 0, 0)
        binding.ivTitle.layoutParams = layoutParams
        // Posting to tvDesc defers the scroll runnable to the UI queue, after the current layout
        // pass.
        binding.tvDesc.post(ChangeAgeScrollRunnable(this))
        val animationView = binding.lottieFlash
        // The animation JSON is fetched over the network rather than bundled with the app.
        animationView.setAnimationFromUrl("https://assets.example/web_static_assets/androidApp/167003/rc-upload-1709532799890-3/change_age.json")
        animationView.playAnimation()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode and data go to PhotoPicker, and the selection event is tracked whether
        // or not the pick succeeded.
        PhotoPicker.handleActivityResult(this, requireContext(), requestCode, data) { success, pathUri ->
            activityName.trackEventDefaults(null, "选择照片")
            if (success) {
                //跳转到上传页面
                CommonUtils.navigateWithParams(
                    "/aiface/ChangeAgeFaceUploadActivity",
                    "imgPath" to pathUri
                )
            } else {
                Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show()
                // 展示广告
                if (DeviceInfoHelper.isChannelReady()) {
                    EventBusHelper.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
                }
            }
        }
    }
}
