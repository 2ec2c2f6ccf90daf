package unnamed

abstract class JobNode<out J : CoroutineJob>(
    @JvmField val job: J
) : LinkedListNode(), DisposableHandle, Activatable {
    override val isActive: Boolean get() = true
    override fun getJob(): ActiveJob? = null

    // Swaps this node in the job's state for the empty marker, or unlinks it when the state holds a list.
    override fun dispose() {
        val jobSupport = job as JobSupport
        var state: Any?
        do {
            state = jobSupport.currentState()
            if (state !is JobNode<*>) {
                if (state is Activatable && state.getJob() != null) {
                    remove()
                }
                return
            }
        } while (state === this && !JobSupport.STATE_UPDATER.compareAndSet(jobSupport, state, JobStates.EMPTY))
    }
}
