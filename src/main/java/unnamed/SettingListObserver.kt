package unnamed

import androidx.lifecycle.Observer
import callshow.common.setting.SettingActivity

class SettingListObserver(val activity: SettingActivity) : Observer<MutableList<SettingActivity.AbsSettingItem>?> {

    override fun onChanged(itemList: MutableList<SettingActivity.AbsSettingItem>?) {
        activity.settingAdapter.setNewData(itemList)
    }
}
