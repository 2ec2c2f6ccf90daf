package unnamed

import android.view.View

/** The player bar over the ringtone lists takes its clicks (they must not reach the list below). */
object RingtoneTabsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
