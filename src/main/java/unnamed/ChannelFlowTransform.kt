/*
 * Runs a subclass-defined transform, collectImpl, over an upstream flow, either directly in the
 * collecting coroutine or through the channel machinery inherited from ChannelFlow. collect makes
 * the choice. When capacity is -3 and the merged context keeps the caller's dispatcher,
 * collectImpl runs in place. Every other case goes through super.collect, which fills a channel
 * through collectTo.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.threadContextElements

abstract class ChannelFlowTransform<S, T>(
    @JvmField
    val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Holds the actual transform; both the in-place path in collect and the channel path in
     * collectTo end up here.
     */
    abstract suspend fun collectImpl(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast-path when no channel is requested (capacity -3): run in the current dispatcher context
        if (capacity == -3) {
            val context = coroutineContext
            val newContext = context + this.context // compute resulting dispatcher context
            // Holds when this.context adds nothing new to the caller's context, so there is no
            // switch and no wrapping.
            if (newContext == context) { // context does not change -- just execute as is
                return collectImpl(collector)
            }
            // same dispatcher -- execute in an undispatched way
            if (newContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                val collectContext = coroutineContext
                val contextCollector: FlowCollector<T> =
                    if (collector is ChannelSendingCollector<*> || collector is PassThroughCollector) collector
                    else UndispatchedContextCollector(collector, collectContext)
                withContextUndispatched(newContext, contextCollector, threadContextElements(newContext)) {
                    collectImpl(it)
                }
                return
            }
        }

        // Reached for any capacity other than -3, or when the dispatcher would change.
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) = collectImpl(ChannelSendingCollector(scope))

    // debug toString
    override fun toString(): String = "$upstream -> ${super.toString()}"
}
