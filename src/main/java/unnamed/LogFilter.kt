package unnamed

import kotlin.jvm.JvmStatic

/**
 * Forwards log events to ConfigManager's uploadEvent unless their code is in a fixed skip list.
 */
object LogFilter {
    init {
        StringDecoder.decode("")
    }

    @JvmStatic
    fun logFiltered(extra: Int, message: String) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // Codes 5, 6, 7, 10, 10029 and 10030 are not reported
        if (extra != 5 && extra != 6 && extra != 7 && extra != 10 && extra != 10029 && extra != 10030) {
            ConfigManager.getInstance().uploadEvent(extra, message)
            return
        }
    }
}
