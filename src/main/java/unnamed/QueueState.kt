package unnamed

/** The ring buffer of a task queue: [head] is the next element to take, [tail] the next free slot. */
class QueueState<T : Any> {
    @JvmField var elements: Array<Any?> = arrayOfNulls(16)
    @JvmField var head = 0
    @JvmField var tail = 0
}
