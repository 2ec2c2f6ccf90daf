/*
 * Handles a click on the permission-disagree tips dialog. It dismisses the dialog, then opens a
 * SimplePermissionManager request for the ringtone feature's required permissions, with the
 * outcome wired to resultCallback, and finally reports the click to analytics.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.ringtone.permission.RingtonePermissionImpl
import com.eltaria.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.eltaria.callmodule.ui.permission.SimplePermissionManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RingtoneDisagreeClickListener(
    val dialog: PermissionDisagreeTipsDialog,
    val activity: FragmentActivity,
    val permissionImpl: RingtonePermissionImpl,
    val resultCallback: (Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        SimplePermissionManager().apply {
            // The listener is set before show so that the outcome of this request reaches
            // resultCallback through PermissionResultListener.
            setListener(PermissionResultListener(resultCallback))
            show(
                activity,
                permissionImpl.getRequiredPermissions(),
                arrayListOf(StringDecoder.decode("")),
                StringDecoder.decode("")
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
