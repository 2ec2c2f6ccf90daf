/*
 * ContentObserver that passes each change notification's selfChange flag to a lambda, on the
 * thread of the Handler it was built with.
 */
package unnamed

import android.database.ContentObserver
import android.os.Handler

class SettingsContentObserver(
    private val callback: (selfChange: Boolean) -> Unit,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        callback.invoke(selfChange)
    }

}
