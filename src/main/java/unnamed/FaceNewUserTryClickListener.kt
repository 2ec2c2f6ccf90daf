/*
 * When the "try other templates" button is tapped, logs a pop_click event with the dialog's pop
 * name. It then shows a loading state and starts the dialog's loading task with request type
 * "80107". Results go to a FaceNewUserDialogListener for the same dialog.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.guide.FaceNewUserDialog
import com.eltaria.aiface.guide.FaceNewUserDialogListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FaceNewUserTryClickListener(val dialog: FaceNewUserDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        trackEventWithPairs(
            "pop_click",
            "pop_name" to dialog.getPopName(),
            "ck_module" to "试试其他模板",
        )
        dialog.showLoading("模板加载中")
        dialog.startLoadingTask(
            content = "模板加载中，请勿中途退出",
            reqType = "80107",
            listener = FaceNewUserDialogListener(dialog)
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
