/*
 * Draws a circular progress ring: a plain track circle, a gradient arc that starts at 12 o'clock
 * and sweeps clockwise by progress, and a dot at the end of that arc. onMeasure forces a square
 * size. onSizeChanged derives the stroke width, dot radius, arc bounds and gradient from the size.
 * onDraw rebuilds both paths every frame from those values. progress is a fraction of a full turn,
 * and setting it triggers a redraw.
 */
package com.eltaria.callmodule.ringtone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.eltaria.callmodule.R
import kotlin.math.max
import unnamed.StringDecoder

class RingtonePlayProgressView : View {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPath = Path()

    private val trackPath = Path()
    /**
     * This rectangle is inset from the view edges by the padding computed in onSizeChanged, so the
     * stroke and the dot are not clipped.
     */
    private var arcBounds = RectF()

    private val pathMeasure = PathMeasure()

    private val trackColor = Color.parseColor(StringDecoder.decode("")) // 轨道颜色

    private val dotColor = Color.parseColor(StringDecoder.decode("")) // 圆点颜色

    // 渐变颜色
    private val gradientStartColor = Color.parseColor(StringDecoder.decode(""))
    private val gradientEndColor = Color.parseColor(StringDecoder.decode(""))
    private var centerX = 0f
    private var centerY = 0f

    // 描边宽度
    private var strokeWidth = 0f

    private var dotRadius = 0f

    // 进度值
    var progress = 0f
        set(value) {
            // Example: a value of 0.5 sweeps 180 degrees and puts the dot at 6 o'clock.
            field = value
            invalidate()
        }

    /**
     * These are reused output buffers for getPosTan, holding x,y and then the tangent, so onDraw
     * allocates no arrays.
     */
    private var position = FloatArray(2)
    private var tangent = FloatArray(2)

    private var gradient: LinearGradient? = null

    // 根据测量模式计算尺寸
    private fun resolveSizeFor(r: Int, measureSpec: Int): Int {
        // AT_MOST caps the default at the spec size, EXACTLY always uses the spec size, and
        // UNSPECIFIED returns the default. For example, a default of 200 under AT_MOST 150 gives
        // 150.
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when {
            // 至多
            (specMode == MeasureSpec.AT_MOST) && r > specSize -> specSize

            // 精确
            specMode == MeasureSpec.EXACTLY -> specSize
            // 其余情况返回默认值
            else -> r
        }
    }

    // 取宽高中较长的一边做一个正方形
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val default = 200
        val width = resolveSizeFor(default, widthMeasureSpec)
        val height = resolveSizeFor(default, heightMeasureSpec)
        // The larger side wins, which can exceed the other side's limit. For example, width
        // EXACTLY 300 with height AT_MOST 150 measures 300x300.
        val target = max(width, height)
        setMeasuredDimension(target, target)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 描边宽度取 1dp
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.base_dp_1).toFloat()

        // The dot radius equals the stroke width, so the dot is twice as wide as the line.
        dotRadius = strokeWidth

        // 计算中心点
        centerX = width / 2f
        centerY = height / 2f

        // 计算圆形的边界
        val padding = strokeWidth / 2 + dotRadius / 2
        arcBounds.set(
            padding,
            padding,
            width - padding,
            height - padding
        )
        // 设置渐变
        gradient = LinearGradient(
            0f,
            0f,
            0f,
            arcBounds.bottom,
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.REPEAT
        )
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制轨道
        backgroundPaint.color = trackColor
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth

        trackPath.reset()
        trackPath.moveTo(centerX, centerY)
        trackPath.addArc(
            arcBounds,
            -90f,
            360f
        )
        canvas.drawPath(trackPath, backgroundPaint)


        progressPath.reset()

        progressPaint.shader = gradient
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth
        progressPath.addArc(
            arcBounds,
            -90f,
            360 * progress
        )

        // 绘制进度条（渐变色）
        canvas.drawPath(progressPath, progressPaint)
        // 计算指示点的位置
        pathMeasure.setPath(trackPath, true)
        // The dot is placed along the track by distance. For example, with progress 0.25 on a
        // 600px circumference, it sits 150px along, at 3 o'clock, matching the end of the progress
        // arc.
        pathMeasure.getPosTan(pathMeasure.length * progress, position, tangent)
        // 绘制指示点
        dotPaint.color = dotColor
        canvas.drawCircle(position[0], position[1], dotRadius, dotPaint)
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
