package unnamed

/** Opens the routed page [path] with [params] (the form some callers use for CommonUtils.navigateTo). */
object PageRouter {
    @JvmStatic
    fun open(path: String, vararg params: Pair<String, Any?>) = CommonUtils.navigateTo(path, *params)
}
