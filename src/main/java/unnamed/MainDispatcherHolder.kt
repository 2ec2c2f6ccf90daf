/*
 * Exposes the coroutine main dispatcher as a static field that Java callers can read.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcherHolder {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
