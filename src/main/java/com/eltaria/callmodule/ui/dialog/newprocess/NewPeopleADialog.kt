/*
 * Shows a full-screen guide over a list whose top offset the caller passes in.
 * setAnimationPosition stores that offset, places the Lottie view and the shade view from it and
 * the screen width, then animates the shade view for 1500 ms and hides the finger group when that
 * ends. A tap on the shade view tracks an event, runs the block from setSettingBlock if one is
 * set, and dismisses the dialog. setAnimationPosition reads binding, so it must run only after the
 * binding has been created.
 */
package com.eltaria.callmodule.ui.dialog.newprocess

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Resources
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogNewProcessABinding
import com.eltaria.callmodule.ui.view.GuideShadeView
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.dp
import unnamed.hideGroup
import unnamed.showGroup

class NewPeopleADialog(activity: Activity) : NewPeopleDialog<DialogNewProcessABinding>(activity) {

    /**
     * Top offset in px from setAnimationPosition. Every position in layoutAllView and in the
     * animation is measured from it, and it stays 0 until that call.
     */
    private var rvTop = 0

    private val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
    /**
     * Uses integer math at 140/360 of the screen width; for example, 1080 px gives 420 px.
     */
    private val fingerStartMargin by lazy { screenWidth * 140 / 360 }
    /**
     * Width and height of one item: the width is half of what is left after 44 dp, and the height
     * keeps a 210:158 ratio. If 44.dp is 132 px on a 1080 px screen, the width is 474 and the
     * height is 474*210/158 = 630.
     */
    private val itemSize by lazy {
        val width = (screenWidth - 44.dp) / 2
        val minHeight = width * 210 / 158
        width to minHeight
    }

    // Binds the inflated layout; a missing view fails with its resource name.
    override fun initBinding() {
        val view = layoutInflater.inflate(R.layout.dialog_new_process_a, null, false)
        // id is updated before each lookup, so the exception below names the view that was not
        // found.
        var id = R.id.new_process_group_finger
        val group = view.findViewById<Group>(id)
        if (group != null) {
            id = R.id.new_process_iv_tips
            val tips = view.findViewById<ImageView>(id)
            if (tips != null) {
                id = R.id.new_process_layout_lottie
                val lottie = view.findViewById<LottieAnimationView>(id)
                if (lottie != null) {
                    id = R.id.new_process_layout_shade_view
                    val shadeView = view.findViewById<GuideShadeView>(id)
                    if (shadeView != null) {
                        this@NewPeopleADialog.binding = DialogNewProcessABinding(view as ConstraintLayout, group, tips, lottie, shadeView)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initView() {
        binding.group.showGroup()
        binding.shadeView.setOnClickListener {
            SensorsTrackUtils.trackEvent(StringDecoder.decode(""))
            setCallShowBlock?.invoke()
            dismiss()
        }
    }

    private fun layoutAllView() {
        val lp = binding.lottie.layoutParams as ConstraintLayout.LayoutParams
        // Places the animation just below the first item row, at 630 + rvTop in the example above.
        lp.topMargin = itemSize.second + rvTop
        lp.marginStart = fingerStartMargin
        binding.lottie.layoutParams = lp

        binding.shadeView.locationShadeView(
            20.dp.toFloat(),
            (itemSize.first + 18.dp).toFloat(),
            (rvTop + 38.dp + itemSize.second).toFloat(),
            (rvTop + 32.dp).toFloat()
        )
    }

    fun setAnimationPosition(position: Int) {
        rvTop = position
        layoutAllView()
        // Both animators start from 0 and run together; their end values are rvTop + 32 dp and
        // half of the item width plus 16 dp.
        val topAnimator = ObjectAnimator.ofFloat(binding.shadeView, StringDecoder.decode(""), 0f, (rvTop + 32.dp).toFloat())
        val itemAnimator = ObjectAnimator.ofFloat(binding.shadeView, StringDecoder.decode(""), 0f, (0.5 * (itemSize.first + 16.dp)).toFloat())
        val animator = AnimatorSet()
        animator.playTogether(topAnimator, itemAnimator)
        animator.duration = 1500
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { binding.group.hideGroup() }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private var setCallShowBlock: (() -> Unit)? = null

    fun setSettingBlock(block: () -> Unit) {
        setCallShowBlock = block
    }

    override fun show() {
        super.show()
        SensorsTrackUtils.trackEvent(StringDecoder.decode(""))
    }

}
