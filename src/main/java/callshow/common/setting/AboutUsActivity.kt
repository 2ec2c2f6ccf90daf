/*
 * Shows a settings list in a RecyclerView backed by a SettingViewModel from viewModels(). initData
 * calls loadVersionSettings, passes settingList updates to AboutUsListObserver and reloads that
 * list on every switchChanged emission. initView records a page view, then wires up the adapter
 * and its two click listeners.
 */
package callshow.common.setting

import android.view.LayoutInflater

import androidx.activity.viewModels

import callshow.common.databinding.ActivityAboutUsBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity

import unnamed.AboutUsItemClickListener
import unnamed.AboutUsListObserver
import unnamed.AboutUsSwitchListener
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder

@Route(path = "/common/AboutUsActivity")
class AboutUsActivity : AbstractActivity<ActivityAboutUsBinding>() {

    val settingViewModel: SettingViewModel by viewModels()
    val settingAdapter = SettingAdapter()

    override fun getBinding(inflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(inflater)
    }

    override fun initData() {
        settingViewModel.loadVersionSettings()

        // The activity is the lifecycle owner, so updates stop once it is destroyed.
        settingViewModel.settingList.observe(this, AboutUsListObserver(this))

        // The emitted value is ignored; any switch change just triggers a full reload of the same
        // list.
        settingViewModel.switchChanged.observe(this) {
            settingViewModel.loadVersionSettings()
        }
    }

    override fun initView() {
        SensorsTrackUtils.instance.trackActivityView(
            StringDecoder.decode(""),
            this
        )
        // LinearLayoutManager built from a context lays the rows out vertically.
        binding.settingRv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.settingRv.adapter = settingAdapter

        // Taps on a whole row and taps on child views inside a row go to different listeners.
        settingAdapter.setOnItemClickListener(AboutUsItemClickListener(this))
        settingAdapter.setOnItemChildClickListener(AboutUsSwitchListener(this))

    }
}
