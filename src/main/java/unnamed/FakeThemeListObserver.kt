package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.fakepage.fragment.BaseFakeCustomThemeFragment

class FakeThemeListObserver(private val fragment: BaseFakeCustomThemeFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val themeList = value as List<*>
        if (themeList.isNotEmpty()) {
            fragment.showVideos(themeList)
        } else fragment.refreshContent()
    }
}
