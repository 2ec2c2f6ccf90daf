/*
 * Draws this app's own launcher icon cropped to a circle, with an optional filled ring behind it.
 * onMeasure forces a square side taken from the larger of the resolved width and height.
 * onSizeChanged reads the icon through the PackageManager, decodes it at a reduced sample size,
 * stretches it to exactly w×h and installs it as a clamped BitmapShader on fillPaint. onDraw then
 * paints two concentric circles, so the icon only appears once onSizeChanged has succeeded. Until
 * then fillPaint has no shader. The XML constructors read the ring colour and padding first.
 */
package callshow.common.view

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import callshow.common.R
import unnamed.AnimationUtil

/**
 * 一个自适应显示app logo的view
 *
 */

class  CircleLogoView : View {

    private var logoBitmap: Bitmap? = null

    private var logoShader: BitmapShader? = null

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Default ring width in pixels. It can be overridden by the logo_padding attribute in
     * loadAttributes, and it is also subtracted from the logo radius in onDraw.
     */
    private var logoPadding = context.resources.getDimensionPixelOffset(R.dimen.base_dp_2)


    /**
     * This constructor reads no attributes, so bgPaint keeps the Paint default colour and
     * logoPadding keeps the dimen default.
     */
    constructor(context: Context) : super(context)

    private fun decodeSampledBitmap(res: Resources, @DrawableRes resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {

        // First decode with inJustDecodeBounds=true to check dimensions
        return BitmapFactory.Options().run {
            // In bounds-only mode decodeResource returns no bitmap but fills outWidth/outHeight,
            // which the sample-size loop needs.
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, resId, this)

            // Calculate inSampleSize
            val (height: Int, width: Int) = outHeight to outWidth
            var sampleSize = 1
            // Example: a 192×192 icon with a 48×48 request gives halves of 96. 96/1≥48 gives 2,
            // 96/2≥48 gives 4, 96/4=24 stops, so sampleSize is 4 and the decode is 48×48. Neither
            // side drops below the request.
            if (height > reqHeight || width > reqWidth) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2
                // Largest power of two that keeps both sides at least as big as requested
                while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                    sampleSize *= 2
                }
            }
            inSampleSize = sampleSize

            // Decode bitmap with inSampleSize set
            inJustDecodeBounds = false

            // Second pass with the same Options; it may return null, which onSizeChanged treats as
            // nothing to draw.
            BitmapFactory.decodeResource(res, resId, this)
        }
    }

    private fun loadAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.CircleLogoView).also {
            // The ring colour falls back to white when the attribute is absent.
            bgPaint.color = it.getColor(R.styleable.CircleLogoView_bgColor, Color.WHITE)
            logoPadding = it.getDimensionPixelSize(R.styleable.CircleLogoView_logo_padding, logoPadding)
            // The TypedArray must be recycled after reading; the values have already been copied
            // into the fields.
            it.recycle()

        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs)
    }

    private fun measureSize(desiredSize: Int, measureSpec: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (MeasureSpec.getMode(measureSpec)) {
            // Example with a desired 600: EXACTLY 400 gives 400, AT_MOST 400 gives 400, AT_MOST
            // 800 gives 600, and UNSPECIFIED gives 600.
            MeasureSpec.EXACTLY -> specSize

            MeasureSpec.AT_MOST -> if (desiredSize > specSize) specSize else desiredSize

            else -> desiredSize
        }
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        // The full-size circle is only painted when there is padding, leaving a ring logoPadding
        // wide visible around the logo.
        if (logoPadding > 0) {
            canvas.drawCircle(width / 2f, height / 2f, width / 2f, bgPaint)
        }

        // Uses width for both axes; this relies on onMeasure making the view square.
        val radius = width / 2f - logoPadding

        canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val desiredWidth = AnimationUtil.dipToPxRounded(200)
        val desiredHeight = AnimationUtil.dipToPxRounded(200)

        val widthRealSize = measureSize(desiredWidth, widthMeasureSpec)
        val heightRealSize = measureSize(desiredHeight, heightMeasureSpec)

        // The larger side wins, so the square may exceed one of the parent's constraints.
        val maxWidth = widthRealSize.coerceAtLeast(heightRealSize)

        setMeasuredDimension(maxWidth, maxWidth)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        context.packageManager.run {
            try {
                val applicationInfo = getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val res = getResourcesForApplication(applicationInfo)
                // Returns early, leaving the old shader, if decoding fails. The sampled bitmap is
                // then scaled to exactly w×h, so shader pixels line up with view coordinates and
                // CLAMP only affects the edges.
                val bmp = decodeSampledBitmap(res, applicationInfo.icon, w, h) ?: return
                val scaleX = w.toFloat() / bmp.width
                val scaleY = h.toFloat() / bmp.height

                // 创建一个 Matrix

                val matrix = Matrix()

                // 设置 Matrix 的缩放因子

                matrix.postScale(scaleX, scaleY)


                // 创建缩放后的 Bitmap，并应用 Matrix

                bmp.let { b ->
                    logoBitmap = Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)
                }


                logoBitmap?.let { b ->
                    logoShader = BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    fillPaint.shader = logoShader
                }

            } catch (e: PackageManager.NameNotFoundException) {

                // On lookup failure the exception is only logged and fillPaint keeps whatever
                // shader it had.
                e.printStackTrace()
            }
        }


    }

}
