/*
 * Abstract dispatcher base that hands all timeout scheduling to
 * CoroutineLauncher.invokeOnTimeoutForDispatcher, passing the time, block and context unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class TimeoutDispatcher constructor(): MainDispatcherBase(), Delay {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return CoroutineLauncher.invokeOnTimeoutForDispatcher(timeMillis, block, context)
    }
}
