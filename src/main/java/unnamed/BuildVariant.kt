package unnamed

/** Which variant the app was built as. */
object BuildVariant {
    fun isRelease(): Boolean = !BuildFlags.debug
}
