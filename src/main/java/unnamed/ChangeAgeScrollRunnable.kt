/*
 * Scrolls the change-age fragment's content scroll view down to its bottom each time it runs.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.fragment.ChangeAgeFragment

class ChangeAgeScrollRunnable(val fragment: ChangeAgeFragment) : Runnable {

    override fun run() {
        fragment.binding.contentScrollView.fullScroll(View.FOCUS_DOWN)
    }
}
