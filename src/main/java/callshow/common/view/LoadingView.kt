/*
 * Inflates a layout into this FrameLayout and runs three endlessly repeating animations on its
 * images while a tip is shown. Every constructor calls initViews, which must run first because it
 * assigns the lateinit views. showTip makes the view and tip visible and starts the animations,
 * and hide makes them gone and pauses. The animators are built lazily once and kept in fields. A
 * later start resumes them if they are paused instead of creating new ones.
 */
package callshow.common.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import callshow.common.R
import unnamed.StringDecoder

class LoadingView : FrameLayout {

    private lateinit var circleImage: ImageView

    private lateinit var dialer1Image: ImageView

    private lateinit var dialer2Image: ImageView

    private lateinit var tipText: TextView

    private var circleAnimator: ObjectAnimator? = null

    private var dialer1AnimatorSet: AnimatorSet? = null
    private var dialer2AnimatorSet: AnimatorSet? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        initViews()
    }

    /**
     * findViewById searches this FrameLayout, so the lookups only succeed after the inflated
     * layout has been added.
     */
    fun initViews() {
        context.let {
            LayoutInflater.from(it).inflate(R.layout.view_loading, null).also { v ->
                addView(v)

                circleImage = findViewById(R.id.iv_circle)
                dialer1Image = findViewById(R.id.iv_dialer1)
                dialer2Image = findViewById(R.id.iv_dialer2)
                tipText = findViewById(R.id.tv_coin_tip)
            }
        }
    }


    fun startAnimations() {
        // The elvis keeps the first animator, so repeated calls never stack extra animators on the
        // same image. It runs 0→360 linearly every 1600 ms and restarts each cycle.
        circleAnimator = circleAnimator ?: ObjectAnimator.ofFloat(circleImage, StringDecoder.decode(""), 0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1600 // Adjust the duration to control the animation speed
        }

        // Duration and interpolator set on the AnimatorSet apply to both children. Both reverse
        // each cycle, so one goes 0→-12→0 while the other goes 1→0.5→1 in step.
        dialer1AnimatorSet = dialer1AnimatorSet ?: AnimatorSet().apply {
            val leadAnimator1 = ObjectAnimator.ofFloat(dialer1Image, StringDecoder.decode(""), 0f, -12f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            val pairedAnimator1 = ObjectAnimator.ofFloat(dialer1Image, StringDecoder.decode(""), 1f, 0.5f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            interpolator = LinearInterpolator()
            duration = 1600 // Adjust the duration to control the animation speed

            play(leadAnimator1).with(pairedAnimator1)
        }

        dialer2AnimatorSet = dialer2AnimatorSet ?: AnimatorSet().apply {

            val leadAnimator2 = ObjectAnimator.ofFloat(dialer2Image, StringDecoder.decode(""), 0f, -12f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }

            // The second value runs 0.5→1, the opposite phase to dialer1's 1→0.5, so the two
            // images alternate.
            val pairedAnimator2 = ObjectAnimator.ofFloat(dialer2Image, StringDecoder.decode(""), 0.5f, 1f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            interpolator = LinearInterpolator()
            duration = 1600 // Adjust the duration to control the animation speed
            play(leadAnimator2).with(pairedAnimator2)

        }

        // Only the circle's paused state is checked. This assumes all three were paused together,
        // as pauseAnimations does. Resuming continues from where they stopped instead of jumping
        // back to the start values.
        if (circleAnimator!!.isPaused) {
            circleAnimator!!.resume()
            dialer1AnimatorSet!!.resume()
            dialer2AnimatorSet!!.resume()
        } else {
            circleAnimator!!.start()
            dialer1AnimatorSet!!.start()
            dialer2AnimatorSet!!.start()
        }

    }

    fun showTip(tip: String?) {

        visibility = View.VISIBLE
        tipText.visibility = View.VISIBLE
        // A null tip leaves the TextView empty while the animations still start.
        tipText.text = tip

        startAnimations()

    }

    fun hide() {
        visibility = View.GONE
        tipText.visibility = View.GONE
        pauseAnimations()
    }

    /**
     * The safe calls skip animators that do not exist yet, because hide can be called before
     * showTip ever started them.
     */
    fun pauseAnimations() {
        circleAnimator?.let { r ->
            r.pause()
            r.pause()
        }
        dialer1AnimatorSet?.let { r ->
            r.pause()
        }
        dialer2AnimatorSet?.let { r ->
            r.pause()
        }
    }

}
