package unnamed

import kotlin.coroutines.CoroutineContext

abstract class TimeoutDispatcher constructor(): MainDispatcherBase(), Delay {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return CoroutineLauncher.O0000OOO(timeMillis, block, context)
    }
}
