/*
 * Handles child clicks in the settings list: only the switch view of a SettingBean row acts,
 * passing that row to the settings view model's toggle handler.
 */
package unnamed

import android.view.View
import callshow.common.R
import callshow.common.bean.SettingBean
import callshow.common.setting.SettingActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class SettingItemClickListener3(val activity: SettingActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val initialPosition = SettingActivity.initialPosition
        val item = adapter.getItem(i)
        // Rows with no item or a non-SettingBean item are ignored.
        if (item == null || item !is SettingBean) return
        when (view.id) {
            R.id.item_switch -> {
                activity.settingViewModel.onSwitchToggled(item)
            }
        }
    }
}
