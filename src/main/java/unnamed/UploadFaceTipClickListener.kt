/*
 * Click listener that shows the upload-face tip only while the dialog's hasUploaded is false. It
 * then always reports the click to Sensors Data auto-tracking.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UploadFaceTipClickListener(val dialog: ChangeFaceUploadFaceTipDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (!this.dialog.hasUploaded) {
            this.dialog.showTip()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
