/*
 * Forwards clicks on settings list items to the activity's settingViewModel, but only for
 * SettingBean items.
 */
package unnamed

import android.view.View
import callshow.common.bean.SettingBean
import callshow.common.setting.CommonSettingActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class SettingItemClickListener(val activity: CommonSettingActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // A null item or any other item type is ignored.
        if (item is SettingBean) {
            activity.settingViewModel.onItemClick(item);
        }
    }
}
