package unnamed

/** How many theme pages the user has scrolled to in this run. */
object ScrollCounter {
    @JvmField
    var count: Int = 0
}
