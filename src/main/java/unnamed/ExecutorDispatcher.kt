/*
 * Abstract coroutine dispatcher that can be closed; its companion key lets a context lookup return
 * this dispatcher only when a safe cast to ExecutorDispatcher succeeds.
 */
package unnamed

import java.io.Closeable
import kotlin.ExperimentalStdlibApi
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlinx.coroutines.CoroutineDispatcher

abstract class ExecutorDispatcher : CoroutineDispatcher(), Closeable {

    @ExperimentalStdlibApi
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorDispatcher>(
        CoroutineDispatcher.Key, { it as? ExecutorDispatcher }
    )
}
