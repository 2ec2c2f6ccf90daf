/*
 * Shows the lottie view of the new user setting screen while the compound button is checked and
 * hides it when unchecked. The change is then reported to the auto-track helper as a click.
 */
package unnamed

import android.widget.CompoundButton
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserSettingCheckListener(
    val activity: NewUserSettingActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.binding.lottieView.visible()
        } else {
            activity.binding.lottieView.invisible()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }

}
