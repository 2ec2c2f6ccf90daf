package unnamed

/** Whether this is a debug build of the app; set once at start up, read under several names. */
object DebugConfig {
    @JvmField var debugEnabled = false
    @JvmField var isDebug = false
    @JvmField var debugMode = false

    @JvmStatic
    var enabled: Boolean = false
        set(value) {
            field = value
            debugEnabled = value
            isDebug = value
            debugMode = value
        }
}
