/*
 * Handles child-view clicks in the debug settings list. A click has an effect only when it is on
 * the switch view of a SettingBean item whose function type is DebugLog.
 */
package unnamed

import android.view.View
import callshow.common.R
import callshow.common.bean.FunctionManager
import callshow.common.bean.FunctionType
import callshow.common.bean.SettingBean
import callshow.common.debug.DebugActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class DebugItemClickListener(val activity: DebugActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The safe cast gives null for items that are not SettingBean, so clicks on them are
        // ignored.
        val settingBean = adapter.getItem(position) as? SettingBean
        if (settingBean != null && view.id == R.id.item_switch) {
            val model = this.activity.viewModel
            if (settingBean.functionType == FunctionType.DebugLog) {
                FunctionManager.debugLog()
                // The view model's debugSwitch is always set to true here and never set back to
                // false.
                model.debugSwitch.value = true
            }
        }
    }
}
