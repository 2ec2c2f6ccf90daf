package unnamed

object CounterHolder {
    @JvmField
    var value: Int = 0
}
