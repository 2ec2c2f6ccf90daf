/*
 * Switches a setting on tap based on settingModel.isPlaying. When it is true, setMuted and
 * applyToggleStyle both receive false; otherwise both receive true, so the text view style always
 * matches the value just set.
 */
package unnamed

import android.view.View
import android.widget.TextView
import callshow.common.setting.SettingAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ToggleSettingClickListener(
    private val settingModel: SettingModel, private val adapter: SettingAdapter,
    private val textView: TextView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (settingModel.isPlaying()) {
            settingModel.setMuted(false)

            adapter.applyToggleStyle(false, textView)
        } else {
            settingModel.setMuted(true)

            adapter.applyToggleStyle(true, textView)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
