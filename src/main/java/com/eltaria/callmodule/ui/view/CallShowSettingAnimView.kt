/*
 * An overlay that shows a looping Lottie animation with an optional title text. Init inflates the
 * layout, looks up the text and animation views by id, and builds the binding by hand. If either
 * view is missing, it throws with the resource name of the first missing id. startSettingAnim
 * loads the animation, shows the overlay and plays it. stopSettingAnim cancels playback and hides
 * the overlay.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.LayoutCallShowSettingAnimBinding
import unnamed.StringDecoder

/****
 * 设置中动画界面
 * */
class CallShowSettingAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Set only in the success branch of init; the other branch throws, so a constructed view
     * always has it.
     */
    private val mRootViewBinding: LayoutCallShowSettingAnimBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_call_show_setting_anim, this, false)
        // id of the view currently being looked up, reported if it is missing
        var missingId = R.id.lottie_text
        val text = view.findViewById<TextView>(missingId)
        // The animation view is looked up only if the text was found, so missingId ends up holding
        // whichever id failed.
        val lottieView = if (text != null) {
            missingId = R.id.lottie_view
            view.findViewById<LottieAnimationView>(missingId)
        } else null

        if (text != null && lottieView != null) {
            mRootViewBinding =
                LayoutCallShowSettingAnimBinding((view as LinearLayout), text, lottieView)
            addView(mRootViewBinding.rootView)
        } else {
            val id = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode("") + id)
        }
    }

    fun startSettingAnim(content: String? = null) {
        // A null content keeps whatever title is already shown.
        content?.let {
            mRootViewBinding.titleText.text = content
        }
        // The asset folder and animation are loaded again on every call, before playback starts.
        mRootViewBinding.animationView.imageAssetsFolder = StringDecoder.decode("")
        mRootViewBinding.animationView.setAnimation(StringDecoder.decode(""))
        mRootViewBinding.animationView.repeatCount = -1
        mRootViewBinding.animationView.visibility =
            View.VISIBLE
        this.visibility = View.VISIBLE
        // An empty click listener takes all taps, so views underneath the visible overlay do not
        // receive them.
        this.setOnClickListener {}
        mRootViewBinding.animationView.playAnimation()
    }

    fun stopSettingAnim() {
        mRootViewBinding.apply {
            animationView.cancelAnimation()
        }
        // GONE also removes the overlay from layout, not just from view.
        visibility = View.GONE
    }
}
