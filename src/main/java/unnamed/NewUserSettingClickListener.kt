/*
 * Save button handler for the new-user call-show setting. Without a theme it only records the
 * click. With a theme it logs an event, hides the save button and confirms the setting.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.guide.SettingCallShowManager
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserSettingClickListener(private val activity: NewUserSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The early return still records the click, so analytics runs on every path.
        if (!SettingCallShowManager.hasTheme()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // New users with no scale animation log a fixed event name, and everyone else logs the
        // activity's source tag as the event name; both use the call-show type as the page.
        if (activity.isNewUser && !activity.showScaleAnimation) {
            EventTracker.trackEventWithExtras(
                evenName = StringDecoder.decode(""),
                tag1 = StringDecoder.decode(""),
                page = activity.getCallShowType()
            )
        } else {
            EventTracker.trackEventWithExtras(
                evenName = activity.getSourceTag(),
                tag1 = StringDecoder.decode(""),
                page = activity.getCallShowType()
            )
        }
        CommonUtils.setGone(activity.binding.saveButton)
        activity.confirmSetting()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
