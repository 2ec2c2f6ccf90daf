package unnamed

import android.content.Context

/** Whether MIUI takes a video ringtone: asks the ROM's provider (ContentQueryHelper). */
class MiuiVideoRingtoneChecker private constructor() {
    fun checkSupport(context: Context, callback: (Boolean) -> Unit) {
        ContentQueryHelper.queryFirstString(context) { supported, _ -> callback(supported) }
    }

    companion object {
        @JvmField
        val instance = MiuiVideoRingtoneChecker()
    }
}
