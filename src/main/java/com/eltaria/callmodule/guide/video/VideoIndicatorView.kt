/*
 * Draws a row of dots whose positions and transparency follow offset, a 0–1 animation value, with
 * reverse choosing which neighbour brightens. Three dots sit at the left edge, centre and right
 * edge; while offset is nonzero two more dots appear half a width beyond the outer ones so they
 * can slide into view. offset and reverse have no custom setters, so changing them does not redraw
 * by itself. onMeasure defaults to 25dp by 5dp.
 */
package com.eltaria.callmodule.guide.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.eltaria.callmodule.R
import unnamed.StringDecoder
import unnamed.StringUtils2

/**
 * 视频窗口指示器，横向小圆点
 */
class VideoIndicatorView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attr, defStyleAttr) {

    private val baseAlpha = 0x66
    private val activePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
    }
    private val inactivePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
    }
    /**
     * Half of 5dp, so a dot's diameter equals the default height.
     */
    private val radius = context.resources.getDimensionPixelOffset(R.dimen.base_dp_5) / 2f

    /**
     * 从0~1的偏移，用于做动画
     */
    var offset: Float = 0f
    var reverse: Boolean = false

    /**
     * 计算横坐标[position]处的点在当前偏移下的中心点坐标
     */
    private fun getDotX(position: Float): Float {
        return if (reverse) {
            val centerX = width / 2f
            // Largest shift keeping a dot inside the view; with width 50 and radius 5 it is 20, so
            // offset 0.5 moves every dot left by 10.
            val maxDeltaX = centerX - radius
            position - offset * maxDeltaX
        } else {
            val centerX = width / 2f
            // Offset 0 stays 0 instead of becoming 1, so the resting layout matches the reverse
            // branch.
            val tmpOffset = if (offset == 0f) 0f else 1 - offset
            StringUtils2.scaleAndOffset(centerX, radius, tmpOffset, position)
        }
    }

    private fun measureDimension(desiredDim: Int, measuredSpec: Int): Int {
        val mode = MeasureSpec.getMode(measuredSpec)
        val size = MeasureSpec.getSize(measuredSpec)
        // EXACTLY always uses the given size; AT_MOST clips only when the desired size is larger,
        // e.g. desired 25 with limit 20 gives 20; UNSPECIFIED returns the desired size.
        return if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST && desiredDim > size) {
            size
        } else {
            desiredDim
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tmpOffset = if (reverse) offset else if (offset == 0f) 0f else 1 - offset
        // Fades the centre dot from 255 at 0 down to 102, the base alpha; for example 0.75 gives
        // 140.
        val currentAlpha = (255 - 0x99 * tmpOffset).toInt()
        activePaint.alpha = currentAlpha
        //画第0个点
        canvas.drawCircle(getDotX(width / 2f), height / 2f, radius, activePaint)

        val position0Alpha = if (reverse) {
            baseAlpha.toFloat()
        } else {
            // Mirrors the centre fade: the left dot rises from 102 to 255 as the centre falls, so
            // 0.75 gives 216.
            0x99 * tmpOffset + baseAlpha
        }
        inactivePaint.alpha = position0Alpha.toInt()
        canvas.drawCircle(getDotX(radius), height / 2f, radius, inactivePaint)

        val position1Alpha = if (reverse) {
            // In reverse the right dot, not the left, brightens by the same formula.
            0x99 * tmpOffset + baseAlpha
        } else {
            baseAlpha.toFloat()
        }
        inactivePaint.alpha = position1Alpha.toInt()
        canvas.drawCircle(getDotX(width - radius), height / 2f, radius, inactivePaint)

        if (offset != 0f) {
            inactivePaint.alpha = baseAlpha
            canvas.drawCircle(getDotX(radius - width / 2f), height / 2f, radius, inactivePaint)
            canvas.drawCircle(getDotX(width / 2f + width - radius), height / 2f, radius, inactivePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = context.resources.getDimensionPixelOffset(R.dimen.base_dp_25)
        val desiredHeight = context.resources.getDimensionPixelOffset(R.dimen.base_dp_5)
        setMeasuredDimension(measureDimension(desiredWidth, widthMeasureSpec), measureDimension(desiredHeight, heightMeasureSpec))
    }
}
