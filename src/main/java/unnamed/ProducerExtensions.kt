/*
 * Builds producer coroutines that write into a new channel, and lets a running producer suspend
 * until it is told to finish. produce creates the channel from the capacity and overflow policy,
 * merges the receiver's context with the given one, wraps both in the coroutine it returns, and
 * starts block on that coroutine.
 */
package unnamed

import kotlin.BuilderInference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow

object ProducerExtensions {
    @ExperimentalCoroutinesApi
    suspend fun nd2<*>.awaitClose(block: () -> Unit = {}) {
        // Throws IllegalStateException when the context element under that key is not this
        // receiver, that is, when called outside the producer's own coroutine.
        check(coroutineContext[ac2.o00ooOoo] === this) { "awaitClose() can only be invoked from the producer context" }
        try {
            // 挂起直到通道关闭
            suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                val cancellable = ha2<Unit>(uCont.intercepted(), 1)
                cancellable.ooooooOO()
                OO000O {
                    cancellable.resume(Unit)
                }
                cancellable.o0Oooo0o()
            }
        } finally {
            // block runs even if the wait is cancelled or throws.
            block()
        }
    }

    /**
     * Shortcut that fixes suspend-on-overflow, the default start mode and no completion handler.
     */
    fun <E> cb2.produce(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        @BuilderInference block: suspend nd2<E>.() -> Unit
    ): pd2<E> =
        produce(context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, null, block)

    @OptIn(InternalCoroutinesApi::class)
    fun <E> cb2.produce(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onCompletion: ((Throwable?) -> Unit)? = null,
        @BuilderInference block: suspend nd2<E>.() -> Unit
    ): pd2<E> {
        val channel = gk1.OooOo0o<E>(capacity, onBufferOverflow)
        val newContext = xa2.OooOo0o(this, context)
        val coroutine = md2(newContext, channel)
        // onCompletion is attached before start(block), so it is already in place when block
        // begins.
        if (onCompletion != null) coroutine.oOO00o0O(false, true, onCompletion)
        coroutine.o0o000()
        start(block, receiver = coroutine, completion = coroutine)
        return coroutine
    }
}
