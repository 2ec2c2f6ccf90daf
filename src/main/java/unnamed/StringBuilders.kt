package unnamed

/** A StringBuilder started with the given text. */
object StringBuilders {
    @JvmStatic
    fun of(start: String): StringBuilder = StringBuilder(start)
}
