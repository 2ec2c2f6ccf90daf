/*
 * Pushes each list emitted by the observed LiveData into the about-us activity's settings adapter,
 * replacing its data.
 */
package unnamed

import androidx.lifecycle.Observer
import callshow.common.setting.AboutUsActivity

class AboutUsListObserver(
    private val activity: AboutUsActivity
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<callshow.common.bean.SettingBean>
        activity.settingAdapter.setNewData(list)
    }
}
