/*
 * Pushes each emitted settings list into the activity's settingAdapter. A null value is passed
 * through unchanged.
 */
package unnamed

import androidx.lifecycle.Observer
import callshow.common.bean.SettingBean as SettingListItemBean
import callshow.common.setting.CommonSettingActivity

class SettingsListObserver(private val activity: CommonSettingActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data = value as List<SettingListItemBean>?
        activity.settingAdapter.setNewData(data)
    }
}
