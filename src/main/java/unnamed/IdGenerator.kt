package unnamed

import java.util.UUID

/** Makes the app's own install id when no device id may be read. */
object IdGenerator {
    @JvmStatic
    fun newId(): String = UUID.randomUUID().toString().replace("-", "")
}
