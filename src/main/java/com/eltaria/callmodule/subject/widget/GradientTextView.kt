/*
 * A text view that paints its text with a three-color linear gradient, which is rebuilt on layout
 * so it spans the view's current size.
 */
package com.eltaria.callmodule.subject.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import unnamed.StringDecoder

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Three colors, paired by index with gradientPositions at 0, 0.5 and 1, so they sit at the
     * start, middle and end of the gradient.
     */
    val gradientColors = intArrayOf(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")))

    // 渐变位置
    val gradientPositions = floatArrayOf(0f, 0.5f, 1f)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilding only when the bounds change keeps the diagonal from (0,0) to (width,height)
        // matched to the size. CLAMP extends the edge colors past those points.
        if (changed) {
            // 创建渐变效果
            val shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                gradientColors, gradientPositions, Shader.TileMode.CLAMP
            )
            paint.shader = shader
        }
    }
}
