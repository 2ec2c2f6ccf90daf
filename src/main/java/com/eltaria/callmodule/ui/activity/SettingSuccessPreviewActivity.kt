/*
 * Shows a preview page after a theme has been set. It reads a theme object and a source label from
 * the launching intent and records tracking events tagged with that source. When a theme was
 * passed, it adds a video player to the layout and plays the theme behind a loading tip. The
 * player is created in initView and started with the theme on the first onResume. After that it is
 * paused and resumed along with the activity, and it is released in onDestroy. Two buttons close
 * the page with RESULT_OK, and a third navigates elsewhere.
 */
package com.eltaria.callmodule.ui.activity

import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivitySettingSuccessPreviewBinding
import com.eltaria.callmodule.ui.media.VideoPlayerView
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.getPermission
import unnamed.navigateWithParams
import unnamed.setLightStatusBar

class SettingSuccessPreviewActivity :
    AbstractActivity<ActivitySettingSuccessPreviewBinding>() {

    /**
     * These are the intent extra keys, so callers must put the theme and the source under these
     * same keys.
     */
    companion object {
        @JvmField
        val PARAMS_CURRENT_THEME_DATA = StringDecoder.decode("")
        @JvmField
        val PARAMS_FROM_SOURCE = StringDecoder.decode("")
    }

    /**
     * This is null when the intent carries no theme, and then no player is created.
     */
    private var currentThemeData: ThemeData? = null
    private var fromSource: String = ""

    /**
     * Both close buttons return RESULT_OK with no data, so a caller cannot tell which one was
     * used.
     */
    private fun closeActivity() {
        setResult(RESULT_OK, null)
        finish()
    }

    override fun initView() {
        setLightStatusBar(this, false)

        currentThemeData = intent.getParcelableExtra(PARAMS_CURRENT_THEME_DATA)
        fromSource = intent.getStringExtra(PARAMS_FROM_SOURCE) ?: ""

        EventTracker.trackEventDefaults(StringDecoder.decode(""), fromSource, StringDecoder.decode(""))

        // Extra event only when the permission is granted and the stored flag is set
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
            && getPermission(StringDecoder.decode(""))
        ) {
            EventTracker.trackEventDefaults(
                StringDecoder.decode(""),
                if (fromSource == StringDecoder.decode("")) fromSource else StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }

        binding.tvName.text = AppUtils.getAppName()

        // The player is only built here, and playback begins from onResume on the first resume.
        if (currentThemeData != null) {
            binding.loadingView.showTip(StringDecoder.decode(""))
            playerView = VideoPlayerView(this)
            binding.playerViewParent.addView(playerView)
            // Hides the loading tip once the player reports that loading is complete.
            playerView?.setLoadCompleteListener {
                binding.loadingView.hide()
            }
        }

        binding.tvChange.setOnClickListener {
            EventTracker.trackEventDefaults(StringDecoder.decode(""), fromSource, StringDecoder.decode(""))
            closeActivity()
        }
        binding.tvFlowTip.setOnClickListener {
            EventTracker.trackEventDefaults(StringDecoder.decode(""), fromSource, StringDecoder.decode(""))
            closeActivity()
        }
        binding.tvWatchOther.setOnClickListener {
            navigateWithParams(StringDecoder.decode(""), StringDecoder.decode("") to StringDecoder.decode(""))
        }
    }

    override fun initData() {
    }

    private var playerView: VideoPlayerView? = null
    /**
     * This stays true until the first onResume, so start(theme) runs once and later resumes only
     * call onResume on the player.
     */
    private var isFirst = true

    override fun onDestroy() {
        playerView?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        playerView?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            currentThemeData?.let {
                playerView?.start(it)
            }
        } else {
            playerView?.onResume()
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivitySettingSuccessPreviewBinding =
        ActivitySettingSuccessPreviewBinding.inflate(inflater)

    // Back is ignored; the page is left through its buttons
    override fun onBackPressed() {
    }
}
