/*
 * Replaces the debug activity's adapter data with each emitted list, cast unchecked to SettingBean
 * elements.
 */
package unnamed

import androidx.lifecycle.Observer
import callshow.common.debug.DebugActivity

/**
 * 调试模式-状态改变回调-更新数据
 */
class DebugListObserver(private val activity: DebugActivity) : Observer<List<Any>?> {
    override fun onChanged(p0: List<Any>?) {
        val data = p0 as List<callshow.common.bean.SettingBean>
        activity.adapter.setNewData(data)
    }
}
