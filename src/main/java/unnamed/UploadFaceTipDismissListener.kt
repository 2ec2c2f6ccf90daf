/*
 * On a click, closes the upload-face tip dialog with dismissAllowingStateLoss, which still works
 * after state is saved, then reports the click to Sensors.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UploadFaceTipDismissListener(private val dialog: ChangeFaceUploadFaceTipDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
