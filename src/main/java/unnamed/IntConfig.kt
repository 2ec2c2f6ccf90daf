/*
 * Two mutable static integers that start at zero and are shared process-wide.
 */
package unnamed

object IntConfig {
    @JvmField
    var limit: Int = 0
    @JvmField
    var counter: Int = 0
}
