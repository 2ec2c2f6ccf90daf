/*
 * Lets Java and Kotlin callers start coroutines on whatever scope an object offers, and cancel
 * them. Each launched Job is wrapped in a LaunchedJob.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** launch / delay / cancel as the app's pages call them, in the scope of a CoroutineScope, LifecycleOwner or CoroutineScopeOwner. */
object CoroutineBuilders {
    @JvmStatic
    @JvmOverloads
    fun runAsync(
        scope: Any,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): CoroutineJob {
        // A CoroutineScope wins over a LifecycleOwner. A lifecycleScope stops with its owner, and
        // a CoroutineScopeOwner's Job is shared. Anything else gets a fresh main-thread scope that
        // nothing else cancels.
        val s = when (scope) {
            is CoroutineScope -> scope
            is LifecycleOwner -> scope.lifecycleScope
            is CoroutineScopeOwner -> CoroutineScope(scope.coroutineContext)
            else -> CoroutineScope(Dispatchers.Main)
        }
        return LaunchedJob(s.launch(context, start, block))
    }

    suspend fun delayMillis(millis: Long) = delay(millis)

    @JvmStatic
    fun cancelJob(job: Any?) {
        // Null and other types are ignored.
        when (job) {
            is Job -> job.cancel()
            is CoroutineJob -> job.cancel(null)
        }
    }
}
