/*
 * Observer for download results: calls onDownloadResult on each change and, when the value is
 * true, shows a long toast saying the file was saved to the album.
 */
package unnamed

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.fragment.AbstractVideoDetailFragment

class VideoDetailDownloadObserver(private val fragment: AbstractVideoDetailFragment<*>) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        fragment.apply {
            onDownloadResult()
            if (t as Boolean) {
                ToastUtils.showLong("已下载到相册")
            }
        }
    }
}
