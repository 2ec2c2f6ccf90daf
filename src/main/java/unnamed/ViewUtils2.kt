/*
 * Static view helpers. Two of them toggle visibility and skip the assignment when the view already
 * has the target state. The other three build rounded backgrounds with DrawableCreator from string
 * inputs: each corner radius goes through CommonUtils.parseDp and each color through
 * Color.parseColor. Any exception while parsing or building is caught, so a bad input leaves the
 * view's existing background unchanged.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator

object ViewUtils2 {

    /**
     * A null view is ignored.
     */
    @JvmStatic
    fun hideView(view: View?) {
        view?.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Corner radii are given clockwise from top-left, matching the order passed to
     * setCornersRadius. The gradient runs from startColor to endColor.
     */
    @JvmStatic
    fun setGradientBackground(
        view: View,
        startColor: String,
        endColor: String,
        topLeft: String,
        topRight: String,
        bottomRight: String,
        bottomLeft: String,
        strokeWidth: String = StringDecoder.decode("")
    ) {
        try {
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                CommonUtils.parseDp(topLeft),
                CommonUtils.parseDp(topRight),
                CommonUtils.parseDp(bottomRight),
                CommonUtils.parseDp(bottomLeft)
            )
            builder.setStrokeWidth(CommonUtils.parseDp(strokeWidth))
            // Color.parseColor throws on an unknown color string, and the catch below handles it
            // before the background is assigned.
            builder.setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
            val drawable = builder.build()
            view.background = drawable
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
    }

    /**
     * Fills the view with a single color and has no stroke.
     */
    @JvmStatic
    fun setSolidBackground(
        view: View,
        @Size(min = 1L) color: String,
        topLeft: String,
        topRight: String,
        bottomRight: String,
        bottomLeft: String
    ) {
        try {
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                CommonUtils.parseDp(topLeft),
                CommonUtils.parseDp(topRight),
                CommonUtils.parseDp(bottomRight),
                CommonUtils.parseDp(bottomLeft)
            )
            builder.setSolidColor(Color.parseColor(color))
            view.background = builder.build()
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
    }

    /**
     * A null view is ignored.
     */
    @JvmStatic
    fun showView(view: View?) {
        view?.let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Draws only a colored border of the given width with rounded corners, with no fill color set.
     */
    @JvmStatic
    fun setStrokeBackground(
        view: View,
        strokeColor: String,
        topLeft: String,
        topRight: String,
        bottomRight: String,
        bottomLeft: String,
        strokeWidth: String = StringDecoder.decode("")
    ) {
        try {
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                CommonUtils.parseDp(topLeft),
                CommonUtils.parseDp(topRight),
                CommonUtils.parseDp(bottomRight),
                CommonUtils.parseDp(bottomLeft)
            )
            builder.setStrokeWidth(CommonUtils.parseDp(strokeWidth))
            builder.setStrokeColor(Color.parseColor(strokeColor))
            val ff = builder.build()
            view.background = ff
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
    }
}
