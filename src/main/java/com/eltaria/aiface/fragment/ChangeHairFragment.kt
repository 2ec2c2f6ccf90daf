/*
 * Shows a looping demo video with a button that leads, after storage and photo permission checks,
 * to the photo picker, then forwards the picked image path to the hair upload screen. initView
 * pins the title under the status bar, and initData wires the button and starts the video.
 * onActivityResult turns the picker result into navigation or an error toast. The lifecycle
 * overrides pause, resume and stop the same VideoView, each through the binding cast to
 * FragmentChangeHairBinding.
 */
package com.eltaria.aiface.fragment

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.databinding.FragmentChangeHairBinding
import com.eltaria.aiface.vm.TemplateAdViewModel
import kotlin.jvm.JvmField
import unnamed.DeviceInfoHelper
import unnamed.EventPoster
import unnamed.PhotoPicker
import unnamed.getStatusBarHeight
import unnamed.navigateWithParams
import unnamed.trackEventDefaults

@Route(path = "/aiface/ChangeHairFragment")
class ChangeHairFragment : AbstractFragment<ViewBinding>() {

    companion object {
        /**
         * Request code sent when the picker is opened and received back in onActivityResult.
         */
        const val defaultCode: Int = 0
    }

    val templateAdViewModel by viewModels<TemplateAdViewModel>()

    /**
     * ARouter's Autowired injection writes this field directly from the navigation extras, which
     * is why it is a JvmField; the default applies when no value is passed, and the value labels
     * the tracked event.
     */
    @JvmField
    @Autowired
    var activityName = "换发型"

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The binding is returned as plain ViewBinding, so every later use casts it to
        // FragmentChangeHairBinding; the container is not passed, so no parent layout params apply
        // at inflate time.
        return FragmentChangeHairBinding.inflate(inflater)
    }


    override fun initData() {
        (binding as FragmentChangeHairBinding).apply {
            ivBtn.setOnClickListener {
                // The picker opens only after two gates: the storage check's validCallback, then
                // the photo permission request inside openPhotoSelect.
                checkStoragePermission(requireContext(), validCallback = {
                    openPhotoSelect(defaultCode)
                })
            }
            Uri.parse(
                "https://cdn.example/web_static_assets/" +
                        "androidApp/167003/rc-upload-1709532799890-14/change_hair.mp4",
            ).apply {
                videoView.setVideoURI(this)
                // Restarting the MediaPlayer when playback completes makes the clip loop.
                videoView.setOnCompletionListener { mp ->
                    mp.start()
                }
                videoView.start()
            }
        }
    }

    private fun openPhotoSelect(requestCode: Int) {
        requestPermissionPhoto(childFragmentManager) {
            PhotoPicker.openPicker(this@ChangeHairFragment, requireContext(), requestCode)
        }
    }

    override fun initView() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // Top margin is status bar height plus 5dp, e.g. a 48px status bar at density 2 gives 48 +
        // 10 = 58px; the posted scroll then runs after layout so the page starts at the top.
        layoutParams.setMargins(0, getStatusBarHeight(resources) + SizeUtils.dp2px(5f), 0, 0)
        (binding as FragmentChangeHairBinding).ivTitle.layoutParams = layoutParams
        (binding as FragmentChangeHairBinding).root.post {
            (binding as FragmentChangeHairBinding).root.scrollTo(0, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PhotoPicker.onPhotoPicked(
            this@ChangeHairFragment,
            requireContext(),
            requestCode,
            data,
        ) { selected, path ->
            trackEventDefaults(activityName, null, "选择照片")
            // The event is tracked before this branch, so both outcomes are counted; on success
            // the path travels as the imgPath extra.
            if (selected) {
                navigateWithParams("/aiface/ChangeHairUploadActivity", "imgPath" to path)
            } else {
                Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show()
                if (DeviceInfoHelper.isChannelReady()) {
                    EventPoster.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (binding as FragmentChangeHairBinding).videoView.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // The isPlaying checks keep pause and start from being issued twice; onResume also
        // restarts a video paused here.
        if ((binding as FragmentChangeHairBinding).videoView.isPlaying) {
            (binding as FragmentChangeHairBinding).videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!(binding as FragmentChangeHairBinding).videoView.isPlaying) {
            (binding as FragmentChangeHairBinding).videoView.start()
        }
    }
}
