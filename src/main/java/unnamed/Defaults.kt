/*
 * Holds one decoded string in a static field that Java code can read directly.
 */
package unnamed

object Defaults {
    @JvmField
    val emptyString: String = StringDecoder.decode("")
}
