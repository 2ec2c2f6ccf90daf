/*
 * Shares a mutable click counter; clickCount reads and writes the Java-visible value field
 * directly.
 */
package unnamed

object CounterHolder {
    @JvmField
    var value: Int = 0

    var clickCount: Int
        get() = value
        set(v) {
            value = v
        }
}
