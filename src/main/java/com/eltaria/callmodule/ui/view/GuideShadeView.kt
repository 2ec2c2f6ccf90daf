/*
 * A FrameLayout that paints a white filled rounded rectangle and, around it, a dashed rounded
 * outline spaced a fixed gap outside. locationShadeView stores four coordinates, and onDraw scales
 * them into rectangle edges. The horizontal and vertical offsets then shrink those edges. Changing
 * either offset triggers a redraw, while new coordinates appear only on the next draw.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unnamed.PhotoPicker
import unnamed.StringDecoder

class GuideShadeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    //内部虚线框到应用边框的距离
    private val innerLeftMargin = PhotoPicker.dpToPx(12)

    //外部虚线框到应用边框的距离
    private val outerLeftMargin = PhotoPicker.dpToPx(10)

    //外侧虚线到内侧虚线的距离
    private val interval = PhotoPicker.dpToPx(2)

    //虚线每格的间隔
    private val dashInterval = PhotoPicker.dpToPx(5)

    //圆角半径
    private val radius = PhotoPicker.dpToPx(10)
    /**
     * These four values start at zero and are set only by locationShadeView, so before that call
     * the right, top and bottom edges come from zero.
     */
    private var finalStar: Float = 0f
    private var finalEnd: Float = 0f
    private var finalBottom: Float = 0f
    private var finalTop: Float = 0f

    /**
     * The end and bottom are scaled by 1.5 and the top by 0.5; for example, with finalEnd 200,
     * finalBottom 300 and finalTop 100, the edges are right 300, bottom 450 and top 50.
     */
    private val originEnd: Float
        get() = finalEnd * 1.5f
    private val originBottom: Float
        get() = finalBottom * 1.5f
    private val originTop: Float
        get() = finalTop * 0.5f

    /**
     * horizontal pulls the right edge left; vertical lifts the bottom by its full value and lowers
     * the top by half of it.
     */
    var horizontal: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var vertical: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val innerPaint: Paint by lazy {
        Paint().apply {
            //是否抗锯齿
            this.isAntiAlias = true
            //是否填充
            this.style = Paint.Style.FILL
            //填充方式：全局虚线时。必须使用MITER或者BEVEL方式，使得转角是矩形；ROUND的时候恰好碰到int的转角
            this.strokeJoin = Paint.Join.BEVEL
            //画笔颜色
            this.color = Color.parseColor("#ffffff")
        }
    }
    private val outerPaint: Paint by lazy {
        Paint().apply {
            //是否抗锯齿
            this.isAntiAlias = true
            //画笔的粗细
            this.strokeWidth = PhotoPicker.dpToPxFloat(1.0f)
            //是否描边
            this.style = Paint.Style.STROKE
            //外部颜色
            this.color = Color.parseColor(StringDecoder.decode(""))
            //虚线效果
            this.pathEffect = DashPathEffect(
                floatArrayOf(dashInterval.toFloat(), dashInterval.toFloat()), dashInterval.toFloat()
            )
        }
    }

    /**
     * Nothing here calls invalidate, so the stored values are drawn on the next pass.
     */
    fun locationShadeView(
        finalStar: Float, finalEnd: Float, finalBottom: Float, finalTop: Float
    ) {
        this.finalStar = finalStar
        this.finalEnd = finalEnd
        this.finalBottom = finalBottom
        this.finalTop = finalTop
        //控件坐标位置
        println(
            StringDecoder.decode("") + finalStar +
                    StringDecoder.decode("") + finalEnd + StringDecoder.decode("") + finalBottom +
                    StringDecoder.decode("") + finalTop
        )
    }

    init {
        // 关闭硬件加速，使用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            // With the example above, horizontal 20 and vertical 10, the fill spans top 55, right
            // 280 and bottom 440.
            canvas.drawRoundRect(
                innerLeftMargin.toFloat(),
                (originTop + (vertical * 0.5)).toFloat(),
                originEnd - horizontal,
                originBottom - vertical,
                radius.toFloat(),
                radius.toFloat(),
                innerPaint,
            )
        }

        if (canvas != null) {
            // The outline moves top, right and bottom out by interval, and its left margin sits
            // interval closer to the edge, so the dash surrounds the fill evenly.
            canvas.drawRoundRect(
                outerLeftMargin.toFloat(),
                (originTop + (vertical * 0.5) - interval).toFloat(),
                originEnd + interval - horizontal,
                originBottom + interval - vertical,
                radius.toFloat(),
                radius.toFloat(),
                outerPaint,
            )
        }
    }
}
