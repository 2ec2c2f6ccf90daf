package unnamed

/**
 * Process-wide mutable Boolean switch that starts false.
 */
object FlagHolder3 {
    @JvmField
    var enabled: Boolean = false
}
