package unnamed

import com.eltaria.aiface.fragment.BeautyFragment

/** Scrolls the beauty page back to its top once it is laid out. */
class BeautyScrollRunnable(private val fragment: BeautyFragment) : Runnable {
    override fun run() {
        fragment.binding.contentScrollView.scrollTo(0, 0)
    }
}
