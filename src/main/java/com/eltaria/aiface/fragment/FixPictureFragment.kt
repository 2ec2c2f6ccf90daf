/*
 * Presents the photo-repair feature: a looping demo video plays while a button, after a storage
 * check, opens a tip dialog from which the photo picker is launched. The picker result comes back
 * through onActivityResult to PhotoPicker.onPhotoPicked, which either forwards the image path to
 * the repair upload screen or shows a failure toast. Playback of the single VideoView is paused,
 * resumed and stopped with the fragment lifecycle, each time through the binding cast to
 * FragmentFixPictureBinding.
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
import com.eltaria.aiface.databinding.FragmentFixPictureBinding
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.eltaria.aiface.vm.TemplateAdViewModel
import kotlin.jvm.JvmField
import unnamed.DeviceInfoHelper
import unnamed.EventPoster
import unnamed.PhotoPicker
import unnamed.getStatusBarHeight
import unnamed.navigateWithParams
import unnamed.trackEventDefaults

@Route(path = "/aiface/FixPictureFragment")
class FixPictureFragment : AbstractFragment<ViewBinding>() {

    companion object {
        const val defaultCode: Int = 0
    }

    val templateAdViewModel by viewModels<TemplateAdViewModel>()

    /**
     * Injected by ARouter from navigation extras; the default label tags the photo-selection
     * event.
     */
    @JvmField
    @Autowired
    var activityName = "照片修复"

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated without the container, so the root gets no parent layout params here; callers
        // see only ViewBinding, hence the casts below.
        return FragmentFixPictureBinding.inflate(inflater)
    }

    override fun initData() {
        (binding as FragmentFixPictureBinding).apply {
            ivBtn.setOnClickListener {
                // The picker is launched with request code 22, which onActivityResult gets back
                // and hands to PhotoPicker.onPhotoPicked.
                checkStoragePermission(requireContext(), validCallback = {
                    openPhotoSelect(22)
                })
            }
            Uri.parse(
                "https://cdn.example/" +
                        "web_static_assets/androidApp/167003/rc-upload-1709532799890-15/fix_picture.mp4",
            ).apply {
                videoView.setVideoURI(this)
                // Completion restarts the player, so the clip loops until paused or stopped.
                videoView.setOnCompletionListener { mp -> mp.start() }
                videoView.start()
            }
        }
    }

    // Shows the upload tip dialog; picking from it opens the photo picker
    private fun openPhotoSelect(requestCode: Int) {
        // An empty name and the repair title set up the dialog; its itemClick lambda opens the
        // picker with this fragment as host.
        ChangeFaceUploadFaceTipDialog.newInstance(
            lifecycle = this,
            manager = childFragmentManager,
            name = "",
            title = "用于修复照片",
            itemClick = {
                PhotoPicker.openPicker(this@FixPictureFragment, requireContext(), requestCode)
            },
        )
    }

    override fun initView() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // Top margin combines status bar height and 5dp; with a 60px status bar at density 3 that
        // is 60 + 15 = 75px, keeping the title clear of the bar.
        layoutParams.setMargins(
            0,
            getStatusBarHeight(resources) + SizeUtils.dp2px(
                5f,
            ),
            0,
            0,
        )
        (binding as FragmentFixPictureBinding).ivTitle.layoutParams = layoutParams
        (binding as FragmentFixPictureBinding).root.post { (binding as FragmentFixPictureBinding).root.scrollTo(0, 0) }
    }

    /**
     * The suppression covers overriding the deprecated onActivityResult, which still receives the
     * picker's result here.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PhotoPicker.onPhotoPicked(
            this@FixPictureFragment,
            requireContext(),
            requestCode,
            data,
        ) { selected, path ->
            trackEventDefaults(activityName, null, "选择照片")
            // Tracking runs for both outcomes; a successful pick passes the path as imgPath to the
            // upload activity route.
            if (selected) {
                navigateWithParams("/aiface/FIxPictureUploadActivity", "imgPath" to path)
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
        (binding as FragmentFixPictureBinding).videoView.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // The guards keep pause from reaching an idle player and start from restarting one that is
        // already playing.
        if ((binding as FragmentFixPictureBinding).videoView.isPlaying) {
            (binding as FragmentFixPictureBinding).videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!(binding as FragmentFixPictureBinding).videoView.isPlaying) {
            (binding as FragmentFixPictureBinding).videoView.start()
        }
    }
}
