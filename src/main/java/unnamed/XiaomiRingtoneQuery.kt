package unnamed

import android.content.Context

/** The current video ringtone MIUI reports ("" or null when none / not supported), from ContentQueryHelper. */
object XiaomiRingtoneQuery {
    @JvmStatic
    fun queryFirstString(context: Context, callback: (String?) -> Unit) =
        ContentQueryHelper.queryFirstString(context) { _, value -> callback(value) }
}
