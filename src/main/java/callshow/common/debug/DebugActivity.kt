/*
 * Debug screen that lists setting rows built by DebugViewModel in a RecyclerView. initData asks
 * the view model to build the list and observes settingList through DebugListObserver. It rebuilds
 * the list whenever debugSwitch emits a value, and it sends child clicks on rows to
 * DebugItemClickListener. initView attaches a LinearLayoutManager and the adapter to debugRv.
 */
package callshow.common.debug

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import callshow.common.databinding.ActivityAppDebugBinding
import callshow.common.setting.SettingAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.DebugItemClickListener
import unnamed.DebugListObserver

/**
 * ARouter lets other modules open this screen by this path string, without a direct class
 * reference.
 */
@Route(path = "/common/DebugActivity")
class DebugActivity : AbstractActivity<ViewBinding>() {
    val viewModel: DebugViewModel by viewModels()
    /**
     * Because this is lazy, initData and initView get the same adapter instance, so the click
     * listener is set on the adapter the list shows.
     */
    val adapter: SettingAdapter by lazy { SettingAdapter() }

    /**
     * The return type is the general ViewBinding, so initView has to cast binding back to
     * ActivityAppDebugBinding to reach debugRv.
     */
    override fun getBinding(inflater: LayoutInflater): ViewBinding =
        ActivityAppDebugBinding.inflate(inflater)

    override fun initData() {
        //初始化数据
        viewModel.loadSettings()
        viewModel.settingList.observe(this, DebugListObserver(this))
        // 调试开关变化后重新加载列表
        viewModel.debugSwitch.observeValue(this) {
            viewModel.loadSettings()
        }
        adapter.setOnItemChildClickListener(DebugItemClickListener(this))
    }

    override fun initView() {
        //初始化界面
        (binding as ActivityAppDebugBinding).debugRv.layoutManager = LinearLayoutManager(this)
        (binding as ActivityAppDebugBinding).debugRv.adapter = this@DebugActivity.adapter
    }
}
