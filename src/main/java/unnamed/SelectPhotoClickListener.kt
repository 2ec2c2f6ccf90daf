package unnamed

import android.view.View
import com.eltaria.aiface.activity.ChangeHairUploadActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Picks another photo for the hair page; the result comes back in its onActivityResult. */
class SelectPhotoClickListener(private val activity: ChangeHairUploadActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        PhotoPicker.pick(activity, activity, 22)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
