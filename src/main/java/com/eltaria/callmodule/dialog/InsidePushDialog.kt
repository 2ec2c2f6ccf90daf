/*
 * Shows a non-blocking banner pinned to the top of the screen, opened through ARouter with a
 * pushStyle extra that picks its icon and texts. getBinding inflates the layout and checks each
 * required child before initView uses them to shape the window, wire clicks and fill content. A
 * tracking event tagged by styleTag is sent when the banner is set up and another when it closes
 * itself. Back presses are ignored. Besides its click listeners, a ten-second timer started in
 * onResume closes the banner, and finish always plays the pull-out exit animation.
 */
package com.eltaria.callmodule.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityDialogInsidePushBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import unnamed.AppDispatchers
import unnamed.InsidePushClickListener
import unnamed.InsidePushCloseListener
import unnamed.StringDecoder
import unnamed.trackEventDefaults

@Route(path = "/callshow/InsidePushDialog")
class InsidePushDialog : AbstractActivity<ActivityDialogInsidePushBinding>() {
    @JvmField
    @Autowired
    var pushStyle: Int = -1

    override fun getBinding(layoutInflater: LayoutInflater): ActivityDialogInsidePushBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_dialog_inside_push, null, false)
        // missingId always holds the id last looked up, so when a lookup returns null the
        // exception below names that child. Checks run close, icon, see, subtitle, title and stop
        // at the first absent one.
        var missingId = R.id.iv_close
        val closeImage = view.findViewById<ImageView>(missingId)
        if (closeImage != null) {
            missingId = R.id.iv_icon
            val iconImage = view.findViewById<ImageView>(missingId)
            if (iconImage != null) {
                missingId = R.id.tv_see
                val seeText = view.findViewById<TextView>(missingId)
                if (seeText != null) {
                    missingId = R.id.tv_subtitle
                    val subtitleText = view.findViewById<TextView>(missingId)
                    if (subtitleText != null) {
                        missingId = R.id.tv_title
                        val titleText = view.findViewById<TextView>(missingId)
                        if (titleText != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with ClassCastException instead of the
                            // NullPointerException below.
                            return ActivityDialogInsidePushBinding(
                                view as ConstraintLayout,
                                closeImage, iconImage, seeText, subtitleText, titleText
                            )
                        }
                    }
                }
            }
        }
        //缺少必需的子 View
        throw NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(missingId))
    }

    override fun initView() {
        with(window) {
            // Padding on the decor view insets the banner from the screen sides and top, with none
            // at the bottom.
            decorView.setPadding(
                resources.getDimensionPixelOffset(R.dimen.base_dp_13),
                resources.getDimensionPixelOffset(R.dimen.base_dp_24),
                resources.getDimensionPixelOffset(R.dimen.base_dp_13),
                0
            )
            with(attributes) {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.TOP
                // Assigning the edited params back is what makes the window apply the full-width,
                // content-height, top-gravity layout; changing the object alone does not update
                // the window.
                window.attributes = this
            }

            // FLAG_NOT_TOUCH_MODAL lets touches outside the banner reach the windows behind it, so
            // the screen below stays usable while the banner shows.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }

        binding.seeText.setOnClickListener(InsidePushClickListener(this))

        // Setup event, sent on each initView with the current style tag.
        trackEventDefaults(StringDecoder.decode(""), styleTag(), StringDecoder.decode(""))
        // Only 1 selects the first icon and texts; -1 and every other value fall into else.
        when (pushStyle) {
            1 -> {
                binding.iconImage.setImageResource(R.mipmap.ic_inside_push_style1)
                binding.subtitleText.text = StringDecoder.decode("")
                binding.titleText.text = StringDecoder.decode("")
            }
            else -> {
                binding.iconImage.setImageResource(R.mipmap.ic_inside_push_style2)
                binding.subtitleText.text = StringDecoder.decode("")
                binding.titleText.text = StringDecoder.decode("")
            }
        }

        // Clicks on the root outside tv_see go to this listener, since tv_see has its own listener
        // set above.
        binding.rootView.setOnClickListener(InsidePushCloseListener(this))
    }

    override fun initData() {}

    override fun onBackPressed() {
        //不允许返回取消
    }

    override fun onResume() {
        super.onResume()
        //10 秒后自动关闭
        lifecycleScope.launch(AppDispatchers.main) {
            // The coroutine lives in lifecycleScope, so it is cancelled if the activity is
            // destroyed before 10 * 1000 ms = 10 s pass; otherwise it logs the auto-close event
            // and finishes.
            delay(10 * 1000L)
            trackEventDefaults(StringDecoder.decode(""), styleTag(), StringDecoder.decode(""))
            finish()
        }
    }

    override fun finish() {
        // overridePendingTransition takes effect only right after super.finish(). 0 gives the
        // revealed screen no enter animation, while pull_out animates this one out.
        super.finish()
        //关闭动画
        overridePendingTransition(0, R.anim.pull_out)
    }

    fun styleTag(): String {
        // Returns one decoded tag for style 1 and another for every other style; both tracking
        // events use it so they carry the same style label.
        return StringDecoder.decode(if (pushStyle == 1) "" else "")
    }

    companion object {
        const val defaultFlag = 0
    }
}
