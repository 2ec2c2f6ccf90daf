/*
 * Turns a click on a ringtone item into one callback carrying its position and the ringtone, so a
 * single control toggles playback; the click is then reported to Sensors Data.
 */
package unnamed

import android.view.View
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RingtoneItemClickListener(
    val ringtone: ThemeData,
    val callback: ((position: Int, ringtoneItemClickType: RingtoneItemAdapter.RingtoneItemClickType, ringtone: ThemeData) -> Unit)?,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(ringtone) {
            // The type sent names the requested action, not the current state: a playing ringtone
            // sends RINGTONE_STOP, any other sends RINGTONE_PLAYING. With a null callback the
            // click is only tracked.
            if (isPlayingRingtone) {
                callback?.invoke(
                    position,
                    RingtoneItemAdapter.RingtoneItemClickType.RINGTONE_STOP,
                    this@RingtoneItemClickListener.ringtone
                )
            } else {
                callback?.invoke(
                    position,
                    RingtoneItemAdapter.RingtoneItemClickType.RINGTONE_PLAYING,
                    this@RingtoneItemClickListener.ringtone
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
