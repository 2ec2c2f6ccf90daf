/*
 * Runnable that tells the fake video detail fragment loading has started, then hides its cover
 * image; a null cover is skipped.
 */
package unnamed

import android.widget.ImageView
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoDetailFragment

class FakeVideoDetailRunnable(
    private val fragment: BaseFakeVideoDetailFragment<*>
) : Runnable {
    override fun run() {
        fragment.onLoadStart()
        val cover: ImageView? = fragment.getCoverImageView()
        if (cover != null) {
            CommonUtils.setGone(cover)
        }
    }
}
