package com.eltaria.aiface.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import unnamed.CommonUtils

/** The loader the upload pages show while a picture is made: [overlay] shown, [spinner] turning once every 3 s until dismissed. */
class UploadLoading(private val overlay: View, private val spinner: View) {
    private var animator: ObjectAnimator? = null

    fun show() {
        CommonUtils.setVisible(overlay)
        animator = ObjectAnimator.ofFloat(spinner, "rotation", 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    fun dismiss() {
        CommonUtils.setGone(overlay)
        animator?.cancel()
        animator = null
    }
}
