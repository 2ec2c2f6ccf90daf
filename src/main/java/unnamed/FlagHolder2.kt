package unnamed

object SelectTaskTask {
    @JvmField
    var flag: Boolean = false
}
