/*
 * Places a popup window beside an anchor view from a vertical code, a horizontal code and pixel
 * offsets. The shorter showOnAnchor overloads default the offsets to 0 and screen fitting to true,
 * then call the six-argument version. That version measures the content view against the window's
 * visible display frame and shifts the offsets by the content and anchor sizes. It then either
 * clamps the position vertically and shows a drop-down, or shows the popup at a window position.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import kotlin.annotation.AnnotationRetention

open class RelativePopupWindow : PopupWindow {

    constructor() : super()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(contentView: View?) : super(contentView)

    constructor(width: Int, height: Int) : super(width, height)

    constructor(contentView: View?, width: Int, height: Int) : super(contentView, width, height)

    constructor(contentView: View?, width: Int, height: Int, focusable: Boolean)
            : super(contentView, width, height, focusable)

    /**
     * The two code groups reuse the values 0 to 4, so a value means nothing apart from the
     * parameter it goes to; values outside 0 to 4 add no shift.
     */
    companion object {
        const val VERTICAL_CENTER = 0
        const val VERTICAL_ABOVE = 1
        const val VERTICAL_BELOW = 2
        const val VERTICAL_ALIGN_TOP = 3
        const val VERTICAL_ALIGN_BOTTOM = 4
        const val HORIZONTAL_CENTER = 0
        const val HORIZONTAL_LEFT = 1
        const val HORIZONTAL_RIGHT = 2
        const val HORIZONTAL_ALIGN_LEFT = 3
        const val HORIZONTAL_ALIGN_RIGHT = 4
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VerticalPosition

    @Retention(AnnotationRetention.SOURCE)
    annotation class HorizontalPosition

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0)
    }

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, fitInScreen: Boolean) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen)
    }

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int) {
        showOnAnchor(anchor, vertPos, horizPos, x, y, true)
    }

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        var x = x
        var y = y
        // Without fitting, clipping is off, so the window may extend past the screen edges.
        isClippingEnabled = fitInScreen
        val contentView = contentView
        val displayFrame = Rect()
        contentView.getWindowVisibleDisplayFrame(displayFrame)
        val screenWidth = displayFrame.width()
        val screenHeight = displayFrame.height()
        // Measuring first gives the content size that the position cases below need.
        contentView.measure(
                makeDropDownMeasureSpec(width, screenWidth),
                makeDropDownMeasureSpec(height, screenHeight)
        )
        var contentWidth = contentView.measuredWidth
        val contentHeight = contentView.measuredHeight

        // Anchor position in window
        val pos = IntArray(2)
        anchor.getLocationInWindow(pos)
        val anchorTop = pos[1]
        val anchorBottom = anchorTop + anchor.height
        // Without fitting, the offsets are moved to the anchor's bottom-left corner in window
        // coordinates, which is the origin showAsDropDown uses, so the cases below act alike in
        // both modes.
        if (fitInScreen.not()) {
            x += pos[0]
            y += pos[1] + anchor.height
        }
        when (vertPos) {
            // For example, anchor height 100 and content height 40 subtract 70, leaving 30 pixels
            // above and below the popup.
            VERTICAL_CENTER -> y -= contentHeight / 2 + anchor.height / 2
            VERTICAL_ABOVE -> y -= contentHeight + anchor.height
            VERTICAL_BELOW -> {
            }
            VERTICAL_ALIGN_TOP -> y -= anchor.height
            VERTICAL_ALIGN_BOTTOM -> y -= contentHeight
        }
        when (horizPos) {
            HORIZONTAL_CENTER -> x += anchor.width / 2 - contentWidth / 2
            HORIZONTAL_RIGHT -> x += anchor.width
            HORIZONTAL_LEFT -> x -= contentWidth
            HORIZONTAL_ALIGN_RIGHT -> x -= contentWidth - anchor.width
            HORIZONTAL_ALIGN_LEFT -> {
            }
        }
        if (fitInScreen) {
            // Fit inside screen
            val dy = anchorBottom + y
            // dy is the popup top in window coordinates. It is moved to 0 if above the top, or up
            // so the bottom meets screenHeight if below; for example, anchorBottom 1800, content
            // 300, screenHeight 1900 and y 0 give y -200.
            if (dy < 0) {
                y = -anchorBottom
            } else if (dy + contentHeight > screenHeight) {
                y = screenHeight - anchorBottom - contentHeight
            }
            try {
                PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY)
            } catch (e: Exception) {
            }
        } else {
            // Here x and y are a window position, and the anchor only supplies the window.
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    /**
     * MATCH_PARENT gives EXACTLY the maximum, WRAP_CONTENT gives UNSPECIFIED, and a fixed pixel
     * size such as 400 gives EXACTLY 400.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int, maxSize: Int): Int {
        return MeasureSpec.makeMeasureSpec(getDropDownMeasureSpecSize(measureSpec, maxSize), getDropDownMeasureSpecMode(measureSpec))
    }

    private fun getDropDownMeasureSpecSize(measureSpec: Int, maxSize: Int): Int {
        return if (measureSpec != ViewGroup.LayoutParams.MATCH_PARENT) {
            MeasureSpec.getSize(measureSpec)
        } else maxSize
    }

    private fun getDropDownMeasureSpecMode(measureSpec: Int): Int {
        return if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            MeasureSpec.UNSPECIFIED
        } else MeasureSpec.EXACTLY
    }
}
