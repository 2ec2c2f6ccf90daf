/*
 * Shows a pulsing tip over the top activity's content view, with an optional forbid icon. The
 * constructor sets up a scale animation that repeats forever and inflates the tip layout as this
 * frame's child. showTip fills in the text and icon, posts the view to the content view, starts
 * the animation and makes the view visible; hide makes it GONE.
 */
package callshow.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import callshow.common.R
import callshow.common.databinding.ViewRewardVideoAdTipBinding

import com.blankj.utilcode.util.ActivityUtils

import unnamed.TipViewAttacher

class RewardVideoAdTipView @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var tipAnimation: Animation
    private lateinit var binding: ViewRewardVideoAdTipBinding

    init {
        tipAnimation = AnimationUtils.loadAnimation(context, R.anim.reward_tip_scale)
        tipAnimation?.apply {
            // -1 is Animation.INFINITE; with REVERSE each cycle scales out and then back in.
            repeatCount = -1
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = Animation.REVERSE
        }
        // Inflating with attachToRoot false returns the layout's own root, so it can be added here
        // and bound directly.
        LayoutInflater.from(context).inflate(R.layout.view_reward_video_ad_tip, this, false).let {
            addView(it)
            binding = ViewRewardVideoAdTipBinding.bind(it)
        }

    }

    fun showTip(content:String, success: Boolean) {
        binding.tvContent.text = content
        // Wrap-content params centered horizontally, handed to the attacher together with this
        // view.
        val layoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        // Only the failure case changes the icon; on success the current image is left as it is.
        if (!success) {
            binding.ivIcon.setImageResource(R.mipmap.toast_ic_forbid)
        }
        val content:View = ActivityUtils.getTopActivity().findViewById(android.R.id.content)
        // The key is the class's qualified name, so every instance of this view shares it.
        val key:String = this::class.java.name
        // Attach this tip to the top activity's content view once it is laid out
        (content as? ViewGroup)?.post(TipViewAttacher(content, key, this, layoutParam))
        binding.root.startAnimation(tipAnimation)
        visibility = View.VISIBLE
    }

    fun hide() {
        binding.root.startAnimation(tipAnimation)
        visibility = View.GONE
    }
}
