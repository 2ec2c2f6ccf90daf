/*
 * Holds one process-wide boolean flag that stays false until a caller sets it.
 */
package unnamed

object FlagHolder2 {
    /**
     * Java callers see this as a plain static field, with no getter or setter.
     */
    @JvmField
    var flag: Boolean = false
}
