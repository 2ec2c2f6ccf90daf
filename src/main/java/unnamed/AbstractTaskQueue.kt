/*
 * Keeps a growable ring buffer of tasks: enqueue fills it and runNextTask drains it one task at a
 * time in FIFO order. getNextDelay turns that into a delay, 0 after a task ran and Long.MAX_VALUE
 * when the queue was empty. Separately, refCount packs two counters into one Long, and releaseRef
 * calls shutdown once the count drops to zero or below while closing is set.
 */
package unnamed

abstract class AbstractTaskQueue : BaseDispatcher() {
    companion object {
        const val ZERO: Int = 0
    }

    /**
     * Created lazily by the first enqueue; until then runNextTask reports no work.
     */
    var taskRing: QueueState<Task<*>>? = null
    var closing = false

    /** 负载状态信号量，高32位是活跃关闭请求数，低32位是活跃资源请求数 */
    var refCount = ZERO.toLong()

    /**
     * True once at least one close request is counted, since a single close unit is 2^32.
     */
    fun hasRefs() = refCount >= refUnit(true)

    fun enqueue(task: Task<*>) {
        val ring = taskRing ?: (QueueState<Task<*>>().apply { taskRing = this })
        val elements = ring.elements
        val tail = ring.tail
        elements[tail] = task
        // Masking with size - 1 wraps correctly only while the capacity is a power of two;
        // doubling on growth keeps that true.
        ring.tail = (elements.size - 1) and (tail + 1)
        val head = ring.head
        if (ring.tail == head) {
            // 队列已满: 容量翻倍, 并把环形数据按顺序展开到新数组
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // Example: with capacity 8 and head 5, slots 5..7 move to 0..2 and slots 0..4 move to
            // 3..7, then head becomes 0 and tail 8.
            elements.copyInto(grown, startIndex = head)
            val current = ring.elements
            current.copyInto(grown, destinationOffset = current.size - ring.head, endIndex = ring.head)
            ring.elements = grown
            ring.head = 0
            ring.tail = size
        }
    }

    fun runNextTask(): Boolean {
        /**
         * 任务未初始化, 或者没有任务了, 直接返回false, 表示没有任务可以执行
         */
        val ring = taskRing ?: return false
        /**
         * 取出头部任务
         */
        val head = ring.head
        var task: Task<*>? = null
        // head == tail means the ring is empty, so task stays null and false is returned.
        if (head != ring.tail) {
            val elements = ring.elements
            val element = elements[head]
            // Clearing the slot drops the queue's reference to the task being taken.
            elements[head] = null
            ring.head = (head + 1) and (elements.size - 1)
            task = element as Task<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    open fun getNextDelay(): Long {
        if (!runNextTask()) {
            /**
             * No task was run.
             */
            return Long.MAX_VALUE
        }
        return 0L
    }

    /**
     * 添加任务负载状态信号量
     */
    fun addRef(closeRequest: Boolean) {
        refCount += refUnit(closeRequest)
        if (!closeRequest) closing = true
    }

    /**
     * 释放一个请求, 计数不大于0且已标记[closing]时执行[shutdown]
     */
    fun releaseRef(closeRequest: Boolean) {
        refCount -= refUnit(closeRequest)
        // Example: addRef(true) then addRef(false) gives 4294967297; releasing both returns it to
        // 0, and shutdown runs only if closing is set.
        if (refCount > 0L) {
            /**
             * return immediately, there are other requests alive
             */
            return
        }
        if (closing) {
            shutdown()
        }
    }

    open fun shutdown() {}

    /** 关闭请求计入高32位, 其他请求计入低32位 */
    fun refUnit(closeRequest: Boolean) = if (closeRequest) 4294967296L else 1L

}
