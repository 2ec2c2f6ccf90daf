/*
 * Resumes the fragment's video player on every emission and ignores the emitted value.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.fragment.TemplateDetailFragment

class VideoResumeObserver(private val fragment: TemplateDetailFragment) : Observer<Int?> {
    override fun onChanged(p0: Int?) {
        fragment.videoPlayerView?.onResume()
    }
}
