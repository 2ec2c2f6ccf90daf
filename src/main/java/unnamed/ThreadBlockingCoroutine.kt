/*
 * Coroutine bound to a given thread, with an optional AbstractTaskQueue parent. Its ooooooOO
 * override unparks that thread through LockSupport.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class ThreadBlockingCoroutine<T>(
    context: CoroutineContext,
    val thread: Thread,
    val parent: AbstractTaskQueue?
) : z92<T>(context, true) {

    /**
     * Returns true for every instance, regardless of state.
     */
    override fun oOoooo(): Boolean {
        return true
    }

    // wakes the blocked thread when called from another thread
    override fun ooooooOO(value: Any?) {
        if (Thread.currentThread() != thread)
            LockSupport.unpark(thread)
    }
}
