/*
 * Fills the whole view with one rounded rectangle in a single color. When an AttributeSet is
 * given, the color and corner radius come from XML attributes. Otherwise the field defaults apply:
 * opaque black and a 2dp radius. onMeasure offers a 200x200 dp default that measureSize fits to
 * the parent's constraints.
 */
package callshow.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import callshow.common.R

import unnamed.CommonUtils

class RoundLineView: View {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        // In Kotlin the property initializers run before this body, so paint already exists and
        // the defaults are overwritten here.
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundLineView)
        // -0x1000000 is 0xFF000000, opaque black, used when the attribute is absent.
        backgroundColor = typedArray.getColor(R.styleable.RoundLineView_round_background_color, -0x1000000)
        // A missing radius attribute gives 0, not the 2dp default that the context-only
        // constructor keeps.
        radius = typedArray.getDimensionPixelSize(R.styleable.RoundLineView_round_radius, 0).toFloat()
        typedArray.recycle()
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var radius: Float = CommonUtils.dpToPxFloat(2f)

    private var backgroundColor = -0x1000000

    /**
     * AT_MOST takes the smaller of default and limit, EXACTLY takes the limit, and UNSPECIFIED
     * takes the default. For example, a 400px default under AT_MOST 300 gives 300.
     */
    private fun measureSize(default: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        result = if (specMode == MeasureSpec.AT_MOST) {
            if (default > specSize) specSize else default
        } else if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            default
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        // The same radius is used for both corner axes, so the corners are circular arcs.
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            radius,
            radius,
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The 200dp defaults are turned into pixels before they are compared with the measure
        // specs.
        val width = CommonUtils.dipToPxRounded(defaultWidth)
        val height = CommonUtils.dipToPxRounded(defaultHeight)
        setMeasuredDimension(measureSize(width, widthMeasureSpec), measureSize(height, heightMeasureSpec))
    }

    companion object {
        private const val defaultWidth = 200
        private const val defaultHeight = 200
    }
}
