package unnamed

import android.view.View
import com.eltaria.callmodule.guide.SettingCallShowManager
import com.eltaria.callmodule.guide.setting.NewUserSettingActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserSettingClickListener(private val activity: NewUserSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (SettingCallShowManager.isShowInfoValid == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        if (activity.isNewUser && !activity.showScaleAnimation) {
            EventTracker.trackEventWithExtras(
                evenName = StringDecoder.decode(""),
                tag1 = StringDecoder.decode(""),
                page = activity.callShowType
            )
        } else {
            EventTracker.trackEventWithExtras(
                evenName = activity.sourceTag,
                tag1 = StringDecoder.decode(""),
                page = activity.callShowType
            )
        }
        CommonUtils.setGone(activity.binding.saveButton)
        activity.saveSelectionAndProceed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
