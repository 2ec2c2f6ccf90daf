/*
 * Handles the same-style button in the new user face dialog. It logs a pop_click event with the
 * dialog's pop name and a fixed module label, passes the dialog's selected item to it, then
 * reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.guide.FaceNewUserDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserDialogClickListener2(
    private val dialog: FaceNewUserDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val pairArray = arrayOf("pop_name" to dialog.popName(), "ck_module" to "制作女生同款")
        trackEventWithPairs("pop_click", *pairArray)
        dialog.onSameStyleClick(dialog.selectedItem)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
