/*
 * Builds a vertical overlay of a looping Lottie animation above white 14sp text. setText both
 * fills in the text and shows the overlay; callers hide it through its visibility.
 */
package com.eltaria.aiface.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** The loading overlay of the AI-face pages: an animation over a line of text. */
class TemplateLoadingAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var lottieView: LottieAnimationView? = null
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Because it is clickable, the overlay consumes taps, so views beneath it don't get them.
        isClickable = true
        // 80dp in pixels; for example, 240 at density 3.
        val size = (80 * resources.displayMetrics.density).toInt()
        lottieView = LottieAnimationView(context).apply { repeatCount = LottieDrawable.INFINITE }
        addView(lottieView, LayoutParams(size, size))
        textView.setTextColor(Color.WHITE)
        textView.textSize = 14f
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the overlay with [text] and runs the animation. */
    fun setText(text: CharSequence?) {
        textView.text = text
        visibility = VISIBLE
        // Plays only once a composition has been set, which this class never does itself, and
        // never restarts an animation that is already running.
        lottieView?.takeIf { it.composition != null && !it.isAnimating }?.playAnimation()
    }
}
