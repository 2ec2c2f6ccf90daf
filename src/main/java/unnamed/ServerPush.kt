package unnamed

/** The header the server's push payloads start with. */
object ServerPush {
    @JvmField
    val dataHeader: String = "server_push"
}
