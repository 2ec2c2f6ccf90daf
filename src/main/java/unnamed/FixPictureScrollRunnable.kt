/*
 * When run, scrolls the fragment's content scroll view to the bottom, after casting the fragment's
 * binding to the fix-picture binding.
 */
package unnamed

import android.view.View

import com.eltaria.aiface.databinding.FragmentFixPictureBinding
import com.eltaria.aiface.fragment.FixPictureFragment

/**
 * 滚动到底部的 Runnable
 */
class FixPictureScrollRunnable(val fragment: FixPictureFragment) : Runnable {
    override fun run() {
        (fragment.binding as FragmentFixPictureBinding).contentScrollView.fullScroll(View.FOCUS_DOWN)
    }
}
