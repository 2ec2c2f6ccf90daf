package unnamed

import android.view.View
import com.eltaria.callmodule.fakepage.fragment.FakeVirtualInCallFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * On click, stops the vibration, releases the ringtone player, hides the call-action group, shows
 * the incoming group and starts the duration chronometer.
 */
class FakeCallClickListener(val fragment: FakeVirtualInCallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // In debug mode none of these steps run; only the click is tracked.
        if (!fragment.debugMode) {
            fragment.vibrator?.cancel()
            fragment.ringtonePlayer.mediaPlayer?.release()
            // binding is cast to the concrete binding type at each use; any other binding type
            // throws ClassCastException.
            CommonUtils.setGone((fragment.binding as com.eltaria.callmodule.databinding.FragmentFakeVirtualInCallBinding).groupCallActions)
            CommonUtils.setVisible((fragment.binding as com.eltaria.callmodule.databinding.FragmentFakeVirtualInCallBinding).groupIncoming)
            (fragment.binding as com.eltaria.callmodule.databinding.FragmentFakeVirtualInCallBinding).chronometerDuration.start()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
