/*
 * Pushes each observed settings list into the settings adapter, replacing the items it showed
 * before.
 */
package unnamed

import androidx.lifecycle.Observer
import callshow.common.setting.SettingActivity

class SettingListObserver(val activity: SettingActivity) : Observer<List<callshow.common.bean.SettingBean>?> {

    override fun onChanged(itemList: List<callshow.common.bean.SettingBean>?) {
        activity.settingAdapter.setNewData(itemList)
    }
}
