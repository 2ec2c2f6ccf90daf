/*
 * Holds five key strings, each computed once by TextDecoder2.decode when the object is first
 * accessed.
 */
package unnamed

object PrefKeys {
    val prefKeyOne: String = TextDecoder2.decode("")
    val prefKeyTwo: String = TextDecoder2.decode("")
    val prefKeyThree: String = TextDecoder2.decode("")
    val prefKeyFour: String = TextDecoder2.decode("")
    val prefKeyFive: String = TextDecoder2.decode("")
}
