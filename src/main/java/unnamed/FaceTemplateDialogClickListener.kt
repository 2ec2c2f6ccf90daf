/*
 * Click handler for the template dialog's action. It logs a pop_click analytics event and marks
 * the dialog as submitting. It then shows a loading state and a confirmation wired to
 * CancelConfirmListener, and reports the click to auto-tracking.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.guide.FaceTemplateDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FaceTemplateDialogClickListener(
    private val dialog: FaceTemplateDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsTrackerKt.trackEventWithPairs(
            "pop_click",
            "pop_name" to "每日非首次弹窗",
            "ck_module" to "制作同款"
        )
        dialog.isSubmitting = true
        dialog.showLoading("视频合成中")
        dialog.showConfirm("视频合成中，请勿中途退出", CancelConfirmListener(dialog))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
