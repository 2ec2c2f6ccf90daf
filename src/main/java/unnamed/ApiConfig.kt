package unnamed

/** Which server the app's API requests go to; null (or no http url) means the default one. */
object ApiConfig {
    @JvmStatic
    var server: String? = null
}
