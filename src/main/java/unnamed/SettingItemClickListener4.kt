/*
 * Forwards a click on a settings list row to the activity's settingViewModel, passing the
 * SettingBean at that position.
 */
package unnamed

import android.view.View
import callshow.common.bean.SettingBean
import callshow.common.setting.SettingActivity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 设置页面列表项点击监听器。
 * 获取被点击的 [SettingBean] 并交由 ViewModel 处理。
 *
 * @param activity 设置页面 Activity 实例，用于获取 ViewModel。
 */
class SettingItemClickListener4(private val activity: SettingActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getItem(position)
        // Null items and items that are not SettingBean are ignored, and the click has no effect.
        if (item != null && item is SettingBean) {
            activity.settingViewModel.onItemClick(item)
        }
    }
}
