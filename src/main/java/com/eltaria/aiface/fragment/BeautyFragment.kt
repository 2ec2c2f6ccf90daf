/*
 * Runs a routed feature screen: initView moves the title below the status bar, posts a scroll step
 * and starts a remote video, which onPause and onResume pause and restart. A photo picked from the
 * album comes back through onActivityResult, which hands it to PhotoPicker and then either opens
 * the upload screen with the image path or shows an error toast.
 */
package com.eltaria.aiface.fragment

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.databinding.FragmentBeautyBinding
import com.eltaria.aiface.vm.TemplateAdViewModel
import kotlin.jvm.JvmField
import unnamed.BeautyClickListener
import unnamed.BeautyScrollRunnable
import unnamed.BeautyVideoCompletionListener
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import unnamed.EventBusHelper
import unnamed.PhotoPicker
import unnamed.trackEventDefaults

@Route(path = "/aiface/BeautyFragment")
class BeautyFragment : AbstractFragment<FragmentBeautyBinding>() {

    /**
     * Fragment-scoped view model, built lazily on first access.
     */
    val vm by viewModels<TemplateAdViewModel>()

    /**
     * Filled from the "activityName" route argument by the generated injector; this default stays
     * when the argument is absent.
     */
    @Autowired
    @JvmField
    var activityName = "换发型"

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBeautyBinding {
        return FragmentBeautyBinding.inflate(inflater)
    }

    override fun initData() {
        binding.ivBtn.setOnClickListener(BeautyClickListener(this))
    }

    companion object {
        /**
         * Base for the album request code: BeautyFaceTipCallback uses 0 + 22 = 22.
         */
        const val initialIndex = 0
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
        // gives 72 + 15 = 87 px.
        val dp16 = CommonUtils.getStatusBarHeight(resources) + SizeUtils.dp2px(5f)
        layoutParams.setMargins(0, dp16, 0, 0)
        binding.ivTitle.layoutParams = layoutParams
        // Posting runs the scroll runnable later on the UI queue, after the current layout pass,
        // not inside initView.
        binding.contentScrollView.post(BeautyScrollRunnable(this))

        // 设置视频资源
        binding.videoView.setVideoURI(Uri.parse("https://assets.example/web_static_assets/androidApp/167003/rc-upload-1709532799890-13/beauty.mp4"))
        binding.videoView.setOnCompletionListener(BeautyVideoCompletionListener(this))
        // 开始播放视频
        binding.videoView.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode and data are forwarded, while resultCode reaches just the superclass
        // call. The tracking event fires for every result, whether it succeeded or failed.
        PhotoPicker.handleActivityResult(this, requireContext(), requestCode, data) { success, pathUri ->
            activityName.trackEventDefaults(null, "选择照片")
            if (success) {
                //跳转到上传页面
                CommonUtils.navigateWithParams(
                    "/aiface/BeautyUploadActivity",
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

    /**
     * 销毁时停止视频播放
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.stopPlayback()
    }

    /**
     * The isPlaying checks here and in onResume keep pause and start from being sent to a player
     * already in that state.
     */
    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!binding.videoView.isPlaying) {
            binding.videoView.start()
        }
    }
}
