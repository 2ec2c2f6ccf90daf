/*
 * Process-wide mutable slot for a ProxyCacheServer, null until some code assigns it.
 */
package unnamed

object ProviderHolder {
    @JvmField
    var provider: ProxyCacheServer? = null
}
