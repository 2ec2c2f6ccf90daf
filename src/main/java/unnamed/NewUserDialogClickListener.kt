/*
 * Handles a tap on the new user dialog. It logs a pop_click event tagged with the dialog's source
 * tag, then navigates to typeA when mode is 3 and to typeB for every other mode.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.guide.FaceNewUserDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserDialogClickListener(val dialog: FaceNewUserDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        trackEvent(
            "pop_click",
            Pair("pop_name", dialog.sourceTag),
            Pair("ck_module", "其他任意处")
        )
        when (dialog.mode) {
            3 -> {
                dialog.navigate(dialog.typeA)
            }
            else -> {
                dialog.navigate(dialog.typeB)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
