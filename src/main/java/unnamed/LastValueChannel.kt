/*
 * Implements a channel that holds at most one buffered element in value, guarded by lock. A send
 * first tries to hand the element straight to a waiting receiver when nothing is buffered;
 * otherwise it overwrites the buffer and passes any replaced element to the undelivered-element
 * handler. Polls take the buffered element and reset the buffer, and closing empties it, all under
 * the same lock.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException

open class LastValueChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    AbstractChannel<E>(onUndeliveredElement) {

    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var value: Any? = ChannelSymbols.EMPTY

    final override fun OO0O(): Boolean = value === ChannelSymbols.EMPTY

    final override fun o000ooo0(): Boolean = false

    final override fun ooOooo0o(): Boolean = false

    final override fun oOoOO0o0(): Boolean = false

    public override fun ooOO000o(element: E): Any {
        // the waiting receiver is resumed after the lock is released
        val receive = lock.withLock {
            // A non-null result from oooO0Oo0 is returned as is, before any receiver or the buffer
            // is touched.
            oooO0Oo0()?.let { return it }
            // Receivers are checked only when nothing is buffered; with an element already
            // buffered, the new one simply replaces it.
            if (value === ChannelSymbols.EMPTY) {
                while (true) {
                    val receiveOrNull = oo0oO0() ?: break
                    if (receiveOrNull is ClosedChannel<*>)
                        return receiveOrNull
                    val token = receiveOrNull.createRequest(element, null)
                    // When createRequest returns null, the loop asks oo0oO0 for another receiver
                    // until it returns null.
                    if (token != null) return@withLock receiveOrNull
                }
            }
            // The handler's exception is thrown only after the new element has been stored.
            exchangeValue(element)?.let { throw it }
            return ChannelSymbols.OFFER_SUCCESS
        }
        receive.accept(element)
        return receive.tag
    }

    public override fun oo0o00o0(bc: SelectInstance<*>): Any? = lock.withLock {
        if (value === ChannelSymbols.EMPTY) return oooO0Oo0() ?: ChannelSymbols.POLL_FAILED
        // When trySelect fails, the element stays buffered and SELECT_STARTED is returned.
        if (!bc.trySelect()) return SelectSymbols.SELECT_STARTED
        val v = value
        value = ChannelSymbols.EMPTY
        v
    }

    public override fun oOO0000O(): Any? = lock.withLock {
        if (value === ChannelSymbols.EMPTY) return oooO0Oo0() ?: ChannelSymbols.POLL_FAILED
        value.also {
            value = ChannelSymbols.EMPTY
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun exchangeValue(element: Any?): UndeliveredElementException? {
        val old = value
        var onUndeliveredElementException: UndeliveredElementException? = null
        if (old !== ChannelSymbols.EMPTY) onUndeliveredElementException = oOO00o0O?.callUndeliveredCatching(old as E)
        value = element
        return onUndeliveredElementException
    }

    override fun oOO0o0o(wasClosed: Boolean) {
        val undeliveredElementException = lock.withLock {
            // Storing EMPTY hands any buffered element to the handler.
            exchangeValue(ChannelSymbols.EMPTY)
        }
        super.oOO0o0o(wasClosed)
        // Thrown only after super has run, so the close still completes.
        if (undeliveredElementException != null) throw undeliveredElementException
    }

    override fun oOo0O00O(receiver: ReceiveNode<in E>): Boolean = lock.withLock {
        // Enqueueing a receiver under lock keeps it from interleaving with a send that is checking
        // for waiting receivers.
        super.oOo0O00O(receiver)
    }

    override fun oOO00o0O(): String = "(value=$value)"
}
