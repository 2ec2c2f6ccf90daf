/*
 * Inflates the tip layout once and moves it between windows: showAdTip attaches it to the content
 * view of whichever activity is on top, and hideAdTip hides and detaches it.
 */
package com.eltaria.callmodule.ui.view

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.R

/** A tip laid over the reward video while it plays (the ad is shown in the top activity). */
class NewAdTipView(private val activity: Activity) : FrameLayout(activity) {

    init {
        LayoutInflater.from(activity).inflate(R.layout.view_reward_video_ad_tip, this, true)
    }

    fun showAdTip() {
        // Falls back to the activity it was built with when no top activity is known; without a
        // content view nothing is shown.
        val top = ActivityUtils.getTopActivity() ?: activity
        val content = top.findViewById<ViewGroup>(android.R.id.content) ?: return
        (parent as? ViewGroup)?.removeView(this)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        lp.topMargin = resources.getDimensionPixelOffset(R.dimen.base_dp_41)
        // The detach above is needed, since a view that already has a parent cannot be added
        // again.
        content.addView(this, lp)
        visibility = VISIBLE
    }

    fun hideAdTip() {
        visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
    }
}
