/*
 * Routes child-view clicks in the common settings list; only an item_switch click on a SettingBean
 * row reaches settingViewModel.onSwitchToggled, which receives that row's bean.
 */
package unnamed

import android.view.View
import callshow.common.R
import callshow.common.bean.SettingBean
import callshow.common.setting.CommonSettingActivity
import com.chad.library.adapter.base.BaseQuickAdapter

internal class SettingItemClickListener2(private val activity: CommonSettingActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        activity.run {
            (adapter.getItem(position) as? SettingBean)?.also {
                when (view.id) {
                    R.id.item_switch -> {
                        settingViewModel.onSwitchToggled(it)
                    }
                }
            }
        }
    }
}
