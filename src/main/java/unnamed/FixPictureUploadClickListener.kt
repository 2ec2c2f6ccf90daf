package unnamed

import android.view.View
import com.eltaria.aiface.activity.FIxPictureUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FixPictureUploadClickListener(
    private val activity: FIxPictureUploadActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        PhotoPicker.pick(activity, activity, 22)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
