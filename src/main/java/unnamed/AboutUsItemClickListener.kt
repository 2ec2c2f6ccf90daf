/*
 * Routes taps on the about-us list to the activity's settingViewModel, passing the tapped row only
 * when the adapter item at that position is a SettingBean.
 */
package unnamed

import android.view.View
import callshow.common.bean.SettingBean
import callshow.common.setting.AboutUsActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class AboutUsItemClickListener(val activity: AboutUsActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is SettingBean) {
            activity.settingViewModel.onItemClick(item)
        }
    }
}
