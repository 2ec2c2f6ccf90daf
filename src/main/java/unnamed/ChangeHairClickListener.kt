package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.eltaria.aiface.fragment.ChangeHairFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeHairClickListener(val fragment: ChangeHairFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        bambooRec(fragment.title, null, "开始变换")

        val manager = fragment.childFragmentManager
        val itemClick = openPhotoSelectItemClick(fragment, 22)
        val dialog = ChangeFaceUploadFaceTipDialog()
        // Show the upload tip dialog once the fragment is resumed
        fragment.lifecycleScope.launchWhenResumed {
            showUploadFaceTipDialog(dialog, itemClick, 1, "", "用于合成变换发型照片", manager)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
