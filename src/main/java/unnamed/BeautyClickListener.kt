package unnamed

import android.view.View
import com.eltaria.aiface.fragment.BeautyFaceTipCallback
import com.eltaria.aiface.fragment.BeautyFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** The beauty page's start button: the reward ad, then the upload tip whose confirm opens the album. */
class BeautyClickListener(private val fragment: BeautyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        trackEventDefaults(fragment.activityName, null, "开始变换")
        fragment.vm.showUnlockAd(
            fragment.requireActivity(), "80071", false, "", true, "功能准备中，请不要中途退出", BeautyFaceTipCallback(fragment)
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
