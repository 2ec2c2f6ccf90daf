package unnamed

import android.view.View
import com.eltaria.aiface.dialog.UploadFaceTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UploadFaceTipClickListener(val dialog: UploadFaceTipDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (!this.dialog.isHandled) {
            this.dialog.handleConfirm()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
