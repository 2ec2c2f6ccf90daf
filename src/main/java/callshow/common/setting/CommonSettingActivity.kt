/*
 * Hosts the main settings screen, a RecyclerView list fed by SettingViewModel through
 * loadMainSettings and SettingsListObserver, and rebuilt on any switchChanged emission. A
 * cacheCleared emission opens a dialog. Only its positive button deletes the app's internal cache
 * directory. It also deletes the external cache directory when the external storage state matches
 * a decoded string, and then reloads the list. Both buttons dismiss the dialog first and then
 * report the click to Sensors analytics.
 */
package callshow.common.setting

import android.app.AlertDialog
import android.os.Environment
import android.view.LayoutInflater

import androidx.activity.viewModels

import callshow.common.databinding.ActivitySettingVideoBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.FileUtils
import unnamed.SensorsTrackUtils
import unnamed.SettingItemClickListener
import unnamed.SettingItemClickListener2
import unnamed.SettingsListObserver
import unnamed.StringDecoder

@Route(path = "/common/CommonActivity")
class CommonSettingActivity : AbstractActivity<ActivitySettingVideoBinding>() {

    val settingViewModel: SettingViewModel by viewModels()
    val settingAdapter = SettingAdapter()

    override fun getBinding(inflater: LayoutInflater): ActivitySettingVideoBinding {
        return ActivitySettingVideoBinding.inflate(inflater)
    }

    override fun initData() {
        settingViewModel.loadMainSettings()

        settingViewModel.settingList.observe(this, SettingsListObserver(this)
        )

        // The value is ignored; any switch change rebuilds the main list from scratch.
        settingViewModel.switchChanged.observe(this) {
            settingViewModel.loadMainSettings()
        }

        // Ask for confirmation before deleting the internal and external cache directories
        settingViewModel.cacheCleared.observe(this) {
            // A new dialog is built and shown on every cacheCleared emission, and nothing is
            // deleted until the positive button is pressed.
            AlertDialog.Builder(this)

                .setMessage(StringDecoder.decode(""))

                .setPositiveButton( StringDecoder.decode("")) { dialog, which ->
                    dialog.dismiss()
                    // Inside the click lambda this still refers to the activity, so context is its
                    // Application.
                    val context = this.application

                    FileUtils.deleteDir(context.cacheDir)

                    val state = Environment.getExternalStorageState()
                    // The external cache is removed only when the storage state equals the decoded
                    // string; otherwise just the internal cache is deleted.
                    if (state == StringDecoder.decode("")) {
                        FileUtils.deleteDir(context.externalCacheDir)
                    }
                    // The list is reloaded only after both deletions have returned.
                    settingViewModel.loadMainSettings()

                    // Reports the pressed button to Sensors analytics once the deletion and reload
                    // are done.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }

                .setNegativeButton(StringDecoder.decode("")) { dialog, which ->
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)

                }
                .create().show()
        }
    }

    override fun initView() {
        SensorsTrackUtils.instance.trackActivityView(
            StringDecoder.decode(""),
            this
        )
        binding.settingRv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.settingRv.adapter = settingAdapter

        settingAdapter.setOnItemClickListener(SettingItemClickListener(this))
        settingAdapter.setOnItemChildClickListener(SettingItemClickListener2(this))
    }
}
