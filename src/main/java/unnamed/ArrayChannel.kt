package unnamed

import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.internal.UndeliveredElementException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min

open class ArrayChannel<E>(
    /**
     * Buffer capacity.
     */
    @JvmField val capacity: Int,
    /**
     * What happens when the buffer is full.
     */
    @JvmField val onBufferOverflow: BufferOverflow,
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    init {
        require(capacity >= 1) { "ArrayChannel capacity must be at least 1, but $capacity was specified" }
    }

    // Volatile: it is also read outside the lock
    @Volatile
    @JvmField
    var size = 0 // Invariant: size <= capacity

    @JvmField
    val lock = ReentrantLock()

    /*
       The buffer starts with at most 8 slots and grows up to capacity elements.
     */
    @JvmField
    var buffer: Array<Any?> = arrayOfNulls<Any?>(
        min(
            capacity,
            8
        )
    ).apply { fill(ChannelConstants.EMPTY) }

    @JvmField
    var head: Int = 0

    final override fun OO0O(): Boolean = size == 0

    final override fun oOoOO0o0(): Boolean = false

    final override fun ooOooo0o(): Boolean = false

    final override fun o000ooo0(): Boolean = size == capacity && onBufferOverflow == BufferOverflow.SUSPEND

    override fun o0OOoOOO(): Boolean = lock.withLock { super.o0OOoOOO() }

    override fun oO0Oo00o(send: SendNode): Any? = lock.withLock { super.oO0Oo00o(send) }

    // result is `E | POLL_FAILED | Closed`
    override fun oOO0000O(): Any? {
        var receiveElement: Any? = null
        var send: SendNode? = null
        var resumed = false
        lock.withLock {
            val size = this.size
            if (size == 0) return oooO0Oo0() ?: ChannelConstants.POLL_FAILED // when nothing can be read from buffer
            // size > 0: receive an element from buffer
            receiveElement = buffer[head]
            buffer[head] = null
            this.size = size - 1
            // Check if sender is waiting
            var replacement: Any? = ChannelConstants.POLL_FAILED
            if (size == capacity) {
                while (true) {
                    val node = oooOOooO() ?: break
                    send = node
                    if (node.tryResumeSend(null) != null) {
                        replacement = node.pollResult()
                        resumed = true
                        break
                    }
                    node.undeliveredElement()
                }
            }
            if (replacement !== ChannelConstants.POLL_FAILED && replacement !is ClosedChannel<*>) {
                // add sender's element into the queue
                this.size = size // restore size before buffer update
                buffer[(head + size) % buffer.size] = replacement
            }
            // move head to the next position
            head = (head + 1) % buffer.size
        }
        // if a suspended sender was taken, resume it outside the lock
        if (resumed) send!!.completeResumeSend()
        return receiveElement
    }

    // result is `E | POLL_FAILED | ALREADY_SELECTED | Closed`
    override fun oo0o00o0(select: SelectInstance<*>): Any? {
        var receiveElement: Any? = null
        var send: SendNode? = null
        var resumed = false
        lock.withLock {
            val size = this.size
            if (size == 0) return oooO0Oo0() ?: ChannelConstants.POLL_FAILED // when nothing can be read from buffer
            // size > 0: receive an element from buffer
            receiveElement = buffer[head]
            buffer[head] = null
            this.size = size - 1
            // Try to take a suspended sender
            var replacement: Any? = ChannelConstants.POLL_FAILED
            if (size == capacity) {
                loop@ while (true) {
                    val desc = AbstractChannel.o0OoOOO<SendNode>(o0OOoOOO)
                    val token = select.performAtomicTrySelect(desc)
                    when {
                        token == null -> {
                            val node = desc.removedNode()!!
                            send = node
                            replacement = node.pollResult()
                            resumed = true
                            break@loop
                        }
                        token === ChannelConstants.POLL_FAILED -> break@loop
                        token === DecisionMarkers.RETRY_ATOMIC -> continue@loop
                        token === SelectResult.ALREADY_SELECTED -> {
                            this.size = size // restore size
                            buffer[head] = receiveElement
                            return token
                        }
                        token is ClosedChannel<*> -> {
                            send = token as SendNode
                            replacement = token
                            resumed = true
                            break@loop
                        }
                        else -> error("performAtomicTrySelect(describeTryOffer) returned $token")
                    }
                }
            }
            if (replacement !== ChannelConstants.POLL_FAILED && replacement !is ClosedChannel<*>) {
                // add sender's element into the queue
                this.size = size // restore size before buffer update
                buffer[(head + size) % buffer.size] = replacement
            } else if (!select.trySelect()) {
                // cannot complete selection -- revert back what was done
                this.size = size // restore size before buffer update
                buffer[head] = receiveElement
                return SelectResult.ALREADY_SELECTED
            } // otherwise selection was successful
            // move head to the next position
            head = (head + 1) % buffer.size
        }
        // if a suspended sender was taken, resume it outside the lock
        if (resumed) send!!.completeResumeSend()
        return receiveElement
    }

    // result is `OFFER_SUCCESS | OFFER_FAILED | Closed` or the resumed receiver's result
    override fun ooOO000o(element: E): Any {
        var receive: ResultSink<E>? = null // completed after releasing the lock
        lock.withLock {
            val size = this.size
            oooO0Oo0()?.let { return it } // closed for send
            if (size < capacity) {
                // free space in buffer: reserve a cell
                this.size = size + 1
            } else when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> return ChannelConstants.OFFER_FAILED // buffer is full
                BufferOverflow.DROP_OLDEST -> Unit // put anyway, drop oldest
                BufferOverflow.DROP_LATEST -> return ChannelConstants.OFFER_SUCCESS // just drop latest with success
            }
            if (size != 0) {
                putAt(size, element)
                return ChannelConstants.OFFER_SUCCESS
            }
            // buffer was empty: try to hand the element to a waiting receiver
            while (true) {
                val node = oo0oO0()
                if (node == null) {
                    putAt(size, element)
                    return ChannelConstants.OFFER_SUCCESS
                }
                if (node is ClosedChannel<*>) {
                    this.size = size // restore size
                    return node
                }
                if (node.tryResumeReceive(element, null) != null) {
                    receive = node
                    break
                }
            }
            this.size = size // restore size
        }
        // complete receive if there is one
        receive!!.accept(element)
        return receive!!.getTag()
    }

    fun putAt(index: Int, element: E) {
        if (index >= capacity) {
            // buffer is full: drop the element at head and advance head
            buffer[head % buffer.size] = null
            buffer[(head + index) % buffer.size] = element
            head = (head + 1) % buffer.size
            return
        }
        if (index >= buffer.size) {
            // grow the buffer, at most up to capacity
            val newSize = min(buffer.size * 2, capacity)
            val newBuffer = arrayOfNulls<Any?>(newSize)
            for (i in 0 until index) {
                newBuffer[i] = buffer[(head + i) % buffer.size]
            }
            newBuffer.fill(ChannelConstants.EMPTY, index, newSize)
            buffer = newBuffer
            head = 0
        }
        buffer[(head + index) % buffer.size] = element
    }

    override fun oOo0O00O(receive: ReceiveNode<in E>): Boolean =
        lock.withLock { super.oOo0O00O(receive) }

    override fun oOO00o0O(): String = "(buffer:capacity=$capacity,size=$size)"

    override fun oOO0o0o(wasClosed: Boolean) {
        val unclaimed = oOO00o0O
        var undeliveredElementException: UndeliveredElementException? = null
        lock.withLock {
            // release buffered elements, reporting them as undelivered
            repeat(size) {
                val value = buffer[head]
                if (unclaimed != null && value !== ChannelConstants.EMPTY) {
                    undeliveredElementException =
                        ChannelUtils.callUndeliveredElement(unclaimed, value as E, undeliveredElementException)
                }
                buffer[head] = ChannelConstants.EMPTY
                head = (head + 1) % buffer.size
            }
            size = 0
        }
        super.oOO0o0o(wasClosed)
        // Throw UndeliveredElementException at the end if there was one
        undeliveredElementException?.let { throw it }
    }
}
