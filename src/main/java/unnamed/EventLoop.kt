/*
 * Runs a coroutine event loop on one worker thread. dispatch and enqueue put runnables into
 * _queue, and delayed resumes and tasks go into a TaskHeap held in _delayed. getNextDelay is one
 * loop step: it moves due delayed tasks into the queue, runs at most one unconfined event or
 * queued runnable, and returns how long the caller may wait. Producers on other threads unpark the
 * worker after adding work. Once shutdown sets _isCompleted, new work is routed to
 * DefaultExecutor; shutdown then closes the queue, drains ready work and hands the remaining
 * delayed tasks to DefaultExecutor.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Event loop backed by a queue of runnables and a heap of delayed tasks.
 */
abstract class EventLoop : ThreadBoundTask(), CoroutineDelay {

    /**
     * Goes from null to a bare runnable to a LockFreeTaskQueue as work piles up; it is changed
     * only by queueUpdater compare-and-set, except in clearQueues.
     */
    @Volatile
    private var _queue: Any? = null // null | Runnable | LockFreeTaskQueue<Runnable> | CLOSED_EMPTY
    /**
     * Created lazily by the first schedule through delayedUpdater; peek, add and removeAt on the
     * heap are always done while holding the heap's monitor.
     */
    @Volatile
    private var _delayed: Any? = null // null | TaskHeap

    /**
     * Nonzero once shutdown has begun; addToQueue and scheduleInternal check it so that later
     * submissions go to DefaultExecutor instead of being left in a loop that no longer runs.
     */
    @JvmField
    @Volatile
    var _isCompleted = 0

    final override fun dispatch(context: CoroutineContext, block: Runnable) = enqueue(block)

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val timeNanos = SentinelUtils.delayToNanos(timeMillis)
        // delays of Long.MAX_VALUE / 2 nanoseconds or more are never scheduled
        if (timeNanos < 4611686018427387903L) {
            val now = System.nanoTime()
            // The deadline is an absolute System.nanoTime value; deadlines are compared elsewhere
            // by the sign of a subtraction, which tolerates nanoTime wraparound.
            val task = DelayedResumeTask(timeNanos + now, continuation)
            (continuation as CancellableContinuationImpl<*>).invokeOnCancellation(DisposeOnCancel(task))
            // The cancel handler is registered before scheduling, so a continuation cancelled in
            // between leaves the task marked removed and scheduleInternal returns 2 without adding
            // it.
            scheduleDelayedTask(now, task)
        }
    }

    /**
     * Only a caller on another thread wakes the worker, since the worker sees new items on its
     * next getNextDelay; if the loop refuses the runnable, DefaultExecutor runs it instead.
     */
    fun enqueue(runnable: Runnable) {
        if (addToQueue(runnable)) {
            val thread = getWorkerThread()
            if (Thread.currentThread() != thread)
            {
                LockSupport.unpark(thread)
            }
        } else {
            DefaultExecutor.enqueue(runnable)
        }
    }

    // returns true if the runnable was added to the queue
    fun addToQueue(runnable: Runnable): Boolean {
        // :@formatter:off
        while (true) {
            val queue = _queue
            if (_isCompleted != 0) return false // fail-fast during shutdown
            when (queue) {
                // The first runnable is stored bare, with no queue allocation; a lost race loops
                // and retries.
                null -> if (queueUpdater.compareAndSet(this, null, runnable)) return true
                is LockFreeTaskQueue<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = (queue as LockFreeTaskQueue<Runnable>).addLast(runnable)
                    // addLast returns 0 when added, 2 when the queue refuses, and 1 when _queue
                    // must move on to queue.next() before retrying.
                    when {
                        result == 0 -> return true
                        result == 1 -> queueUpdater.compareAndSet(this, queue, (queue as LockFreeTaskQueue<Runnable>).next())
                        result == 2 -> return false
                    }
                }
                // CLOSED_EMPTY refuses work. Otherwise _queue holds one bare runnable, which is
                // replaced by a new queue holding it followed by the new one, keeping FIFO order.
                SentinelUtils.CLOSED_EMPTY -> return false
                else -> if (queueUpdater.compareAndSet(this, queue, LockFreeTaskQueue<Runnable>(8, true).apply { addLast(queue as Runnable); addLast(runnable) })) return true
            }
        }
        // :@formatter:on
    }

    // returns 0 if can process next event instantaneously, Long.MAX_VALUE if no more events, otherwise delay
    override fun getNextDelay(): Long {
        // When processUnconfinedEvent reports it did work, return 0 at once so the caller comes
        // back right away.
        if (processUnconfinedEvent()) return 0L

        // move the delayed tasks that are due into the queue
        val delayed = _delayed as TaskHeap?
        if (delayed != null && delayed._size != 0) {
            // One timestamp serves the whole pass. Each due task moves only if addToQueue accepts
            // it, and it is removed under the heap lock so dispose cannot race the removal.
            // Example: now 1000, tasks at 900 and 1100: the first moves, the second stays and the
            // pass ends.
            val now = System.nanoTime()
            do {
                val task = synchronized(delayed) {
                    val first = delayed.peek()
                    if (first != null && now - first.nanoTime >= 0L && addToQueue(first)) delayed.removeAt(0) else null
                }
            } while (task != null)
        }

        // take the next runnable from the queue
        var runnable: Runnable? = null
        // Repeats only when the segment must be advanced or a CAS that claims a bare runnable
        // loses a race.
        loop@ while (true) {
            val queue = _queue ?: break@loop
            when (queue) {
                is LockFreeTaskQueue<*> -> {
                    val next = queue.removeFirstOrNull()
                    // The current segment yields no more items, so _queue is advanced to its
                    // successor and the take is retried.
                    if (next === LockFreeTaskQueue.REMOVE_FROZEN) {
                        queueUpdater.compareAndSet(this, queue, queue.next())
                        continue@loop
                    }
                    runnable = next as Runnable?
                }
                SentinelUtils.CLOSED_EMPTY -> { }
                else -> {
                    // Clearing _queue by CAS lets exactly one thread claim the bare runnable.
                    if (!queueUpdater.compareAndSet(this, queue, null)) continue@loop
                    runnable = queue as Runnable
                }
            }
            break@loop
        }
        // Runs one task per call; the 0 result asks the caller to call again.
        if (runnable != null) {
            runnable.run()
            return 0L
        }

        // Nothing ran, so compute the wait: 0 if any work is already pending, Long.MAX_VALUE if
        // closed and empty, otherwise the time until the earliest delayed task.
        val unconfined = unconfinedQueue
        if (unconfined != null && unconfined.head != unconfined.tail) return 0L
        val queue = _queue
        if (queue != null) {
            if (queue !is LockFreeTaskQueue<*>) {
                // A bare runnable here arrived after the take, so there is work now.
                return if (queue === SentinelUtils.CLOSED_EMPTY) Long.MAX_VALUE else 0L
            }
            if (!queue.isEmpty()) return 0L
        }
        val delayedHeap = _delayed as TaskHeap?
        if (delayedHeap != null) {
            val next = synchronized(delayedHeap) { delayedHeap.peek() }
            // Example: earliest deadline 5000 and now 4200 give 800; a deadline already passed
            // gives 0, never a negative wait.
            if (next != null) return (next.nanoTime - System.nanoTime()).coerceAtLeast(0L)
        }
        // No queued or delayed work remains, so the caller may wait until new work arrives.
        return Long.MAX_VALUE
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle = CoroutineLauncher.invokeOnTimeout(timeMillis, block, context)

    /**
     * Order matters: the thread-local is cleared and _isCompleted set first so new submissions go
     * elsewhere, then the queue is closed, ready work drained, and remaining delayed tasks handed
     * on.
     */
    override fun shutdown() {
        ThreadLocalEventLoop.current.set(null)
        _isCompleted = 1
        // close the queue so that nothing more can be added
        loop@ while (true) {
            val queue = _queue
            when {
                // An empty queue becomes CLOSED_EMPTY, which addToQueue refuses.
                queue == null -> if (queueUpdater.compareAndSet(this, null, SentinelUtils.CLOSED_EMPTY)) break@loop
                queue is LockFreeTaskQueue<*> -> {
                    queue.close()
                    break@loop
                }
                queue === SentinelUtils.CLOSED_EMPTY -> break@loop
                else -> {
                    val newQueue = LockFreeTaskQueue<Runnable>(8, true)
                    newQueue.addLast(queue as Runnable)
                    if (queueUpdater.compareAndSet(this, queue, newQueue)) break@loop
                }
            }
        }
        // run everything that is ready now
        while (getNextDelay() <= 0L) { }
        // hand the remaining delayed tasks over to the default executor
        val now = System.nanoTime()
        while (true) {
            val delayed = _delayed as TaskHeap? ?: return
            val task = synchronized(delayed) { if (delayed._size > 0) delayed.removeAt(0) else null } ?: break
            // The same task object goes over, with its absolute deadline unchanged.
            DefaultExecutor.scheduleDelayedTask(now, task)
        }
    }

    /**
     * True only if the unconfined queue is absent or empty, the delayed heap is absent or empty,
     * and _queue is null, an empty queue or CLOSED_EMPTY; a bare runnable counts as pending.
     */
    open fun hasNoPendingTasks(): Boolean = unconfinedQueue?.let { it.head == it.tail } ?: true && _delayed.let { (it as TaskHeap?)?._size == 0 || it == null } && _queue.let {
        when (it) {
            null -> true
            is LockFreeTaskQueue<*> -> (it as LockFreeTaskQueue<Runnable>).isEmpty()
            else -> it === SentinelUtils.CLOSED_EMPTY
        }
    }

    /**
     * Drops all queued and delayed work without running or rescheduling it, and without closing
     * the queue.
     */
    fun clearQueues() {
        _queue = null
        _delayed = null
    }

    /**
     * The worker is woken only when the new task became the heap's earliest, since only then can
     * its current wait run past a deadline.
     */
    fun scheduleDelayedTask(nanoTime: Long, delayedTask: DelayedTask) {
        // :@formatter:off
        when (scheduleInternal(nanoTime, delayedTask)) {
            0 -> {
                val delayed = _delayed as TaskHeap?
                val first = if (delayed != null) synchronized(delayed) { delayed.peek() } else null
                if (first === delayedTask) {
                    getWorkerThread().let { if (Thread.currentThread() != it) LockSupport.unpark(it) }
                }
            }
            // The loop has completed, so DefaultExecutor runs the task instead.
            1 -> DefaultExecutor.scheduleDelayedTask(nanoTime, delayedTask)
            // The task was already disposed; nothing is scheduled.
            2 -> { }
            else -> error("unexpected result")
        }
        // :@formatter:on
    }

    // 0: scheduled, 1: loop is completed, 2: task was already disposed
    private fun scheduleInternal(nanoTime: Long, delayedTask: DelayedTask): Int {
        if (_isCompleted != 0) return 1
        // If this CAS loses, the heap another thread installed is read back, so all schedulers
        // share one heap.
        val delayed = _delayed as TaskHeap? ?: run {
            delayedUpdater.compareAndSet(this, null, TaskHeap(nanoTime))
            _delayed!! as TaskHeap
        }
        // Locks the task and then the heap, the same order dispose uses, so a disposed task can
        // never be added.
        return synchronized(delayedTask) {
            if (delayedTask.heap === SentinelUtils.REMOVED_TASK) return 2
            synchronized(delayed) {
                val first = delayed.peek()
                // Checked again under the heap lock because shutdown may have begun while this
                // thread waited.
                if (_isCompleted != 0) return 1
                // delayTime is a floor for deadlines: reset to this deadline on an empty heap,
                // otherwise raised to the earlier of the first deadline and this one, never
                // lowered.
                if (first == null) {
                    delayed.delayTime = nanoTime
                } else {
                    var firstTime = first.nanoTime
                    if (firstTime - nanoTime >= 0L) firstTime = nanoTime
                    if (firstTime - delayed.delayTime > 0L) delayed.delayTime = firstTime
                }
                // Example: delayTime 100, first task 150, new task 80: firstTime becomes 80,
                // delayTime stays 100, and the task's deadline is raised to 100.
                if (delayedTask.nanoTime - delayed.delayTime < 0L) delayedTask.nanoTime = delayed.delayTime
                delayed.add(delayedTask)
                0
            }
        }
    }

    /**
     * When due, resumes the continuation directly on the running thread, passing this loop as the
     * dispatcher.
     */
    inner class DelayedResumeTask(
        nanoTime: Long,
        @JvmField val continuation: CancellableContinuation<Unit>) : DelayedTask(nanoTime) {
        override fun run() {
            continuation.resumeUndispatched(this@EventLoop, Unit)
        }

        override fun toString(): String = super.toString() + continuation.toString()
    }

    /**
     * A heap entry ordered by absolute nanoTime; the heap keeps heap and index current through
     * setHeap and setIndex, and heap becomes REMOVED_TASK after dispose.
     */
    abstract class DelayedTask(nanoTime: Long): Runnable, Comparable<DelayedTask>, DisposableHandle, HeapElement {
        @JvmField
        var heap: Any? = null

        @JvmField
        var nanoTime: Long = nanoTime

        @JvmField
        var index: Int = -1

        override fun setHeap(heap: PriorityHeap<*>?) {
            // Refuses to put a disposed task back into any heap.
            require(this.heap !== SentinelUtils.REMOVED_TASK)
            this.heap = heap
        }

        override fun getHeap(): PriorityHeap<*>? = heap as? PriorityHeap<*>

        override fun getIndex(): Int = index

        override fun setIndex(index: Int) {
            this.index = index
        }

        override fun compareTo(other: DelayedTask): Int {
            val dt = nanoTime - other.nanoTime
            // Uses the sign of the difference, which stays correct across nanoTime wraparound,
            // unlike comparing raw values.
            return if (dt > 0) 1 else if (dt < 0) -1 else 0
        }

        /**
         * A second call returns at once. It removes the task from its heap under both locks, then
         * marks it removed so scheduleInternal refuses it.
         */
        @Synchronized
        final override fun dispose() {
            val heap = this.heap
            if (heap === SentinelUtils.REMOVED_TASK) return
            val taskHeap = heap as? TaskHeap
            if (taskHeap != null) {
                synchronized(taskHeap) {
                    // Removes only while the task still reports a heap, using its current index.
                    if (getHeap() != null) taskHeap.removeAt(getIndex())
                }
            }
            this.heap = SentinelUtils.REMOVED_TASK
        }

        override fun toString(): String = "Delayed[nanos=$nanoTime]"
    }

    class DelayedRunnableTask(
        nanoTime: Long,
        @JvmField val block: Runnable
    ) : DelayedTask(nanoTime) {
        override fun run() {
            block.run()
        }

        override fun toString(): String = super.toString() + block.toString()
    }

    /**
     * delayTime is the deadline floor that scheduleInternal keeps for this heap.
     */
    class TaskHeap(delayTime: Long) : PriorityHeap<DelayedTask>() {
        @JvmField
        var delayTime: Long = delayTime
    }

    /**
     * Field updaters give compare-and-set on _queue and _delayed without atomic wrapper objects;
     * the names passed must match those volatile fields.
     */
    companion object {
        @JvmField
        val queueUpdater = AtomicReferenceFieldUpdater.newUpdater(EventLoop::class.java, Any::class.java, "_queue")

        @JvmField
        val delayedUpdater = AtomicReferenceFieldUpdater.newUpdater(EventLoop::class.java, Any::class.java, "_delayed")
    }
}
