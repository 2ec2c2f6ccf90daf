/*
 * Lays out a RecyclerView list as LinearLayoutManager does, but smoothScrollToPosition starts a
 * nested scroller with a fixed speed of 45 ms per inch, whose scroll distance comes from
 * StringUtils2.normalizeInt and the target view's midpoint, and which calls calculateSpeedPerPixel
 * and calculateDtToFit while it runs.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringUtils2

/**
 *
 * @Description: 居中LinearLayoutManager
 */
class CenterLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
    }

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is made on each call, and startSmoothScroll stops any scroll still
        // running before this one starts.
        val centerSmoothScroller = CenterSmoothScroller(recyclerView.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }


    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this is 45 / 480 ≈ 0.094, so 1000 px takes about
            // 94 ms.
            return 45f / displayMetrics.densityDpi
        }

        /**
         * Returns the normalizeInt value minus the view's midpoint; for viewStart 100 and viewEnd
         * 300 the midpoint is 200 / 2 + 100 = 200.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            //使视图中心与容器中心对齐
            return StringUtils2.normalizeInt(boxEnd, boxStart, 2, boxStart) - ((viewEnd - viewStart) / 2 + viewStart)
        }

    }
}
