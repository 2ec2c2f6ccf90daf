/*
 * Shows the upload face tip on tap only while the dialog's hasUploaded flag is false; the click is
 * reported either way.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UploadTipClickListener(
    val dialog: ChangeFaceUploadFaceTipDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!dialog.hasUploaded) {
            dialog.showTip()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
