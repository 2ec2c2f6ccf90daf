package com.eltaria.callmodule.ui.media

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

/**
 * Scales the video so that it fills the view (centre crop):
 * computes the view-to-video ratios for the given video size,
 * builds a 'Matrix' from them
 * and applies the calculated 'Matrix' to the TextureView.
 * */
class CallTextureView : TextureView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {

        val width = width
        val height = height

        val matrix = Matrix()

        val scaleX = (1f * width / videoWidth).toDouble()
        val scaleY = (1f * height / videoHeight).toDouble()

        val scale = scaleX.coerceAtLeast(scaleY)

        // Calculate where the center of the view is
        val px = width / 2
        val py = height / 2

        matrix.setScale((scale / scaleX).toFloat(), (scale / scaleY).toFloat(), px.toFloat(), py.toFloat())

        setTransform(matrix)
    }
}
