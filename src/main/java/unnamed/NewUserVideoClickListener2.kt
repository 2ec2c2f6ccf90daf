package unnamed

import android.view.View
import com.eltaria.callmodule.guide.video.NewUserVideoActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserVideoClickListener2(val activity: NewUserVideoActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), slot_id = activity.getAdSlotId())
        activity.getViewModel().onButtonClick(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
