/*
 * Runnable that resets the fragment's video state, then hides its cover image if one exists.
 */
package unnamed

import com.eltaria.aiface.fragment.AbstractVideoDetailFragment

class VideoDetailRunnable(private val fragment:AbstractVideoDetailFragment<*>) : Runnable{

    override fun run() {
        fragment.resetVideoState()
        fragment.coverImage?.setGone()
    }
}
