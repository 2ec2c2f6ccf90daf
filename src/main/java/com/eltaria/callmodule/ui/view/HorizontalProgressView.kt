/*
 * Keeps a progress fraction clamped to 0..1 and has helpers that paint a horizontal bar as a
 * round-capped stroke as thick as the view's height. drawBackground covers the full width in one
 * color, and drawForeground covers the share set by mProgress with a left-to-right gradient. init
 * sets up both paints and their colors, and setProgress stores a value and requests a redraw.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import unnamed.StringDecoder

class HorizontalProgressView : View {

    /**
     * Fraction of the bar to fill, kept within 0..1 by setProgress.
     */
    private var mProgress = 0f

    private var mStrokeWidth = 0

    private var mBackgroundColor = 0
    private var mForegroundColor = 0
    private var mForegroundColorStart = 0
    private var mForegroundColorEnd = 0

    private lateinit var mBackgroundPaint: Paint
    private lateinit var mForegroundPaint: Paint

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun init(context: Context?, attrs: AttributeSet?) {
        mBackgroundColor = Color.parseColor(StringDecoder.decode(""))
        mForegroundColor = Color.parseColor(StringDecoder.decode(""))
        mForegroundColorStart = Color.parseColor(StringDecoder.decode(""))
        mForegroundColorEnd = Color.parseColor(StringDecoder.decode(""))
        mBackgroundPaint = Paint()
        mBackgroundPaint.isAntiAlias = true
        mBackgroundPaint.isDither = true
        mBackgroundPaint.style = Paint.Style.STROKE
        // Round caps reach half the stroke width past each end point, so the draw helpers inset
        // their x coordinates by mStrokeWidth / 2.
        mBackgroundPaint.strokeCap = Paint.Cap.ROUND
        mBackgroundPaint.color = mBackgroundColor

        mForegroundPaint = Paint()
        mForegroundPaint.isAntiAlias = true
        mForegroundPaint.isDither = true
        mForegroundPaint.style = Paint.Style.STROKE
        mForegroundPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    private fun drawForeground(canvas: Canvas) {
        val width = width
        mStrokeWidth = height
        mForegroundPaint.strokeWidth = mStrokeWidth.toFloat()
        // The gradient spans the whole width whatever the progress, so a partly filled bar shows
        // only the start side of the color range.
        val textShader = LinearGradient(
            0f, 0f, width.toFloat(), 0f, mForegroundColorStart,
            mForegroundColorEnd, Shader.TileMode.CLAMP
        )
        mForegroundPaint.shader = textShader
        val startX: Int = mStrokeWidth / 2
        // With width 200, height 20 and progress 0.5, startX is 10 and stopX is 90 + 10 = 100, so
        // with caps the stroke covers 0..110; at progress 1 stopX is 190, covering all 200 px.
        val stopX: Int = ((width - mStrokeWidth) * mProgress).toInt() + mStrokeWidth / 2
        val stopY: Int = mStrokeWidth / 2
        canvas.drawLine(
            startX.toFloat(),
            stopY.toFloat(),
            stopX.toFloat(),
            stopY.toFloat(),
            mForegroundPaint
        )
    }

    private fun drawBackground(canvas: Canvas) {
        val width = width
        mStrokeWidth = height
        mBackgroundPaint.strokeWidth = mStrokeWidth.toFloat()
        val startX: Int = mStrokeWidth / 2
        // Same inset as the foreground: width 200 and height 20 give 10..190, which the caps widen
        // to 0..200.
        val stopX: Int = width - mStrokeWidth / 2
        val stopY: Int = mStrokeWidth / 2
        canvas.drawLine(
            startX.toFloat(),
            stopY.toFloat(),
            stopX.toFloat(),
            stopY.toFloat(),
            mBackgroundPaint
        )
    }


    fun setProgress(progress: Float) {
        mProgress = progress
        // Values outside the range are clamped, so 1.3 becomes 1 and -0.2 becomes 0.
        if (mProgress < 0) {
            mProgress = 0f
        }
        if (mProgress > 1) {
            mProgress = 1f
        }
        invalidate()
    }
}
