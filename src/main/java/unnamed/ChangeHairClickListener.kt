/*
 * On click, logs a start event and shows the face-upload tip dialog. The dialog's item action
 * opens the photo picker from the hair-change fragment with request code 22.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipBlock
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.eltaria.aiface.fragment.ChangeHairFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeHairClickListener(val fragment: ChangeHairFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        trackEventDefaults(fragment.activityName, null, "开始变换")

        val manager = fragment.childFragmentManager
        // Kept as a lambda so the picker opens only when the dialog item is chosen, not on the
        // click itself.
        val itemClick = { PhotoPicker.openPicker(fragment, fragment.requireContext(), 22) }
        val dialog = ChangeFaceUploadFaceTipDialog()
        // Show the upload tip dialog once the fragment is resumed
        fragment.lifecycleScope.launchWhenResumed {
            ChangeFaceUploadFaceTipBlock(dialog, itemClick, 1, "", "用于合成变换发型照片", manager).invoke(this)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
