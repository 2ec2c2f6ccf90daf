package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.fragment.FakeVirtualInCallFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FakeCallClickListener(val fragment: FakeVirtualInCallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.firstParam.value!!) {
            fragment.vibrator?.cancel()
            fragment.ringtonePlayer.player?.release()
            CommonUtils.setGone(fragment.binding.groupCallActions)
            CommonUtils.setVisible(fragment.binding.groupIncoming)
            fragment.binding.chronometerDuration.start()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
