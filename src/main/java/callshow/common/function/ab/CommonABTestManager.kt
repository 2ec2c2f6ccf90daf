package callshow.common.function.ab

/**
 * A/B test groups by test code. Values come from the server config; until one arrives a test reads "".
 * No config request is wired in this build, so [requestConfig] ends at once and hands the known values on.
 */
object CommonABTestManager {
    enum class LoadState { DEFAULT, LOADING, SUCCESS, FAIL }

    interface AbTestCallback {
        fun onAbTestResult(code: Int, result: String?)
    }

    @JvmStatic var loadState = LoadState.DEFAULT
    private val values = HashMap<Int, String>()
    private val callbacks = HashMap<Int, MutableList<AbTestCallback>>()

    @JvmStatic fun getValue(code: Int): String = synchronized(values) { values[code] } ?: ""

    @JvmStatic fun getGroup(code: Int): String = getValue(code)

    @JvmStatic fun getABTestValue(code: Int): String = getValue(code)

    @JvmStatic fun registerAbCallback(code: Int, callback: AbTestCallback) {
        if (loadState == LoadState.SUCCESS || loadState == LoadState.FAIL) {
            callback.onAbTestResult(code, getValue(code))
        } else {
            synchronized(callbacks) { callbacks.getOrPut(code) { ArrayList() }.add(callback) }
        }
    }

    @JvmStatic fun requestConfig(code: Int, callback: AbTestCallback?) {
        loadState = LoadState.FAIL
        val waiting = synchronized(callbacks) { HashMap(callbacks).also { callbacks.clear() } }
        waiting.forEach { (c, list) -> list.forEach { it.onAbTestResult(c, getValue(c)) } }
        callback?.onAbTestResult(code, getValue(code))
    }
}
