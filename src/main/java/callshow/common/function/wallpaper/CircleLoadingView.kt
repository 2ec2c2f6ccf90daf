/*
 * Draws a circular progress indicator: a full white ring with a gradient arc on top that covers
 * progress times 360 degrees, starting at the top and running clockwise. onMeasure falls back to
 * 200dp per side. onSizeChanged builds the sweep gradient around the centre before the first draw.
 * onDraw reads progress on every frame, so callers must invalidate after changing it.
 */
package callshow.common.function.wallpaper

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import callshow.common.R

import unnamed.CommonUtils
import unnamed.StringDecoder

class CircleLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Fraction of a full turn, for example 0.25 draws a 90 degree arc from the top to the right
     * side.
     */
    var progress = DEFAULT_STATE.toFloat()
    private val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPath = Path()
    private var shader: Shader? = null
    private val strokeWidth: Float

    init {
        strokeWidth =
            context.resources.getDimensionPixelOffset(R.dimen.base_dp_2).toFloat()

        circlePaint.color = Color.WHITE
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = strokeWidth
        circlePaint.strokeCap = Paint.Cap.ROUND

        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = strokeWidth
        arcPaint.strokeCap = Paint.Cap.ROUND

    }

    var animator: ValueAnimator? = null

    /**
     * For example, with a default of 600px: AT_MOST 400 returns 400, AT_MOST 800 returns 600,
     * EXACTLY 300 returns 300, and UNSPECIFIED returns 600.
     */
    private fun measureDimension(defaultSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        // Use the spec size when exact, or when the default exceeds the AT_MOST bound.
        val useSpecSize = if (mode == MeasureSpec.AT_MOST) {
            defaultSize > size
        } else mode == MeasureSpec.EXACTLY
        return if (useSpecSize) size else defaultSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is cut by half the stroke so the stroke stays inside the view; the radius
        // comes from the width alone.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            width / 2f - strokeWidth / 2, circlePaint
        )
        arcPath.reset()
        // The arc's oval is inset by half the stroke, so it lies over the ring, and -90 degrees
        // puts its start at the top.
        arcPath.addArc(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2, -90F, progress * 360f
        )
        canvas.drawPath(arcPath, arcPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = CommonUtils.dp2px(200)
        var height = CommonUtils.dp2px(200)
        width = measureDimension(width, widthMeasureSpec)
        height = measureDimension(height, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on every size change because the gradient's centre depends on width and height.
        shader = SweepGradient(
            width / 2f,
            height / 2f,
            Color.parseColor(StringDecoder.decode("")),
            Color.parseColor(StringDecoder.decode(""))
        )
        val matrix = Matrix()
        // 450 degrees equals a 90 degree turn about the centre, which moves the gradient's start
        // from the right side to the bottom.
        matrix.setRotate(450f, width / 2f, height / 2f)
        shader?.setLocalMatrix(matrix)
        arcPaint.setShader(shader)
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
