/*
 * Scrolls BeautyFragment's content scroll view to its bottom using fullScroll with FOCUS_DOWN.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.fragment.BeautyFragment

class ScrollToTopRunnable(@JvmField val fragment: BeautyFragment) : Runnable {
    override fun run() {
        fragment.binding.contentScrollView
            .fullScroll(View.FOCUS_DOWN)
    }
}
