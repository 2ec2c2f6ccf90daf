/*
 * Gives three dispatchers nine names. io, IO and worker are Dispatchers.IO; background,
 * defaultDispatcher and instance are Default; main, Main and dispatcher are Main. @JvmField makes
 * each one a static field that Java can read.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app launches its work on. */
object AppDispatchers {
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmField val worker: CoroutineDispatcher = Dispatchers.IO
    @JvmField val background: CoroutineDispatcher = Dispatchers.Default
    @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    @JvmField val instance: CoroutineDispatcher = Dispatchers.Default
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main
    @JvmField val Main: CoroutineDispatcher = Dispatchers.Main
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
