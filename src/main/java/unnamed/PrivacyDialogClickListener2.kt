package unnamed

import android.view.View
import callshow.common.dialog.privacy.HezexinPrivacyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PrivacyDialogClickListener2(
    private val dialog: HezexinPrivacyDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.callback?.onAgreeResult(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
