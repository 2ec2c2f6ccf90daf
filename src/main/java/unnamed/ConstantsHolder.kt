/*
 * Keeps one shared tag string, decoded once by StringDecoder on first access.
 */
package unnamed

object ConstantsHolder {
    @JvmField
    val tag: String = StringDecoder.decode("")
}
