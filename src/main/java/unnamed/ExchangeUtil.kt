package unnamed

/** Whether a face swap is under way; cleared when the swap page hands back to the template details. */
object ExchangeUtil {
    @JvmField
    var exchange = false
}
