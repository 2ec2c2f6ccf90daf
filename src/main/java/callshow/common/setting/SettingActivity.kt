/*
 * Shows a menu settings list backed by SettingViewModel. initData calls loadMenuSettings, passes
 * settingList updates to SettingListObserver and reloads on any switchChanged emission. initView
 * logs a simple event and a page view, then attaches a vertical LinearLayoutManager, the
 * SettingAdapter, and separate listeners for row and child-view clicks.
 */
package callshow.common.setting

import android.view.LayoutInflater

import androidx.activity.viewModels

import callshow.common.databinding.ActivityCommonSettingVideoBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity

import unnamed.EventTracker
import unnamed.SensorsTrackUtils
import unnamed.SettingItemClickListener3
import unnamed.SettingItemClickListener4
import unnamed.SettingListObserver
import unnamed.StringDecoder

@Route(path = "/common/SettingActivity")
class SettingActivity : AbstractActivity<ActivityCommonSettingVideoBinding>() {

    val settingViewModel: SettingViewModel by viewModels()
    val settingAdapter = SettingAdapter()

    companion object {
        // @JvmField exposes this as a static field on SettingActivity for Java callers instead of
        // a getter on Companion; its value is 0.
        @JvmField val initialPosition = 0
    }

    override fun getBinding(inflater: LayoutInflater): ActivityCommonSettingVideoBinding {
        return ActivityCommonSettingVideoBinding.inflate(inflater)
    }

    override fun initData() {
        settingViewModel.loadMenuSettings()

        settingViewModel.settingList.observe(this, SettingListObserver(this))

        settingViewModel.switchChanged.observe(this) {
            settingViewModel.loadMenuSettings()
        }
    }

    override fun initView() {

        // Two analytics calls run in order, the simple event first and then the page-view record.
        EventTracker.trackSimpleEvent(StringDecoder.decode(""))

        SensorsTrackUtils.instance.trackActivityView(
            StringDecoder.decode(""),
            this
        )

        binding.settingRv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.settingRv.adapter = settingAdapter

        // Row taps use SettingItemClickListener4 and child-view taps use
        // SettingItemClickListener3, the reverse of their numeric order.
        settingAdapter.setOnItemClickListener(SettingItemClickListener4(this))
        settingAdapter.setOnItemChildClickListener(SettingItemClickListener3(this))

    }

}
