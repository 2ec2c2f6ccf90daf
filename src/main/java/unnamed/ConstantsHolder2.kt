/*
 * Holds one string constant, decoded once when the object is first loaded.
 */
package unnamed

object ConstantsHolder2 {
    @JvmField
    val label: String = StringDecoder.decode("")
}
