/*
 * Forwards switch taps in the about-us settings list to the activity's settingViewModel, but only
 * when the tapped child is the row's switch.
 */
package unnamed

import android.view.View
import callshow.common.R
import callshow.common.bean.SettingBean
import callshow.common.setting.AboutUsActivity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 关于我们-设置调整事件
 */
class AboutUsSwitchListener(private val activity: AboutUsActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getItem(position)
        // Rows whose item is null or not a SettingBean are ignored.
        if (item != null && item is SettingBean) {
            val bean = item
            //相应点击的View的id
            if (view!!.id == R.id.item_switch) {
                activity.settingViewModel.onSwitchToggled(bean)
            }
        }
    }
}
