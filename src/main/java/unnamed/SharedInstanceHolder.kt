/*
 * On first access, decodes a fixed string and discards the result.
 */
package unnamed

object SharedInstanceHolder {
    init {
        StringDecoder.decode("bHBv")
    }
}
