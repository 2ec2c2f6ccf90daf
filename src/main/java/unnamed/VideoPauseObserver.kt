/*
 * Pauses the template detail fragment's video player whenever the observed Int changes. It ignores
 * the value and does nothing when the player is null.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.fragment.TemplateDetailFragment

class VideoPauseObserver(
    private val fragment: TemplateDetailFragment
) : Observer<Int?> {

    override fun onChanged(t: Int?) {
        fragment.videoPlayer?.pause()
    }
}
