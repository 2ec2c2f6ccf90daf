package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.kucaieffects.PinTuFragment
import com.xm.shanshancallshow.databinding.KucaieffectsFragmentPintuBinding

class PinTuHideClickListener2(val fragment: PinTuFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.binding as KucaieffectsFragmentPintuBinding).layoutOne.setVisibility(View.GONE)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
