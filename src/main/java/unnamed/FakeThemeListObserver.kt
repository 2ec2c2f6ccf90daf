/*
 * Observes a theme list and shows its videos in the fragment, or asks the fragment to refresh when
 * the list is empty.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.fakepage.fragment.BaseFakeCustomThemeFragment

class FakeThemeListObserver(private val fragment: BaseFakeCustomThemeFragment<*, *>) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A value that is not a List throws here, but element types are not checked until the
        // elements are used.
        @Suppress("UNCHECKED_CAST") val themeList = value as List<com.eltaria.callmodule.data.model.VideoInfo>
        if (themeList.isNotEmpty()) {
            fragment.showVideos(themeList)
        } else fragment.refreshContent()
    }
}
