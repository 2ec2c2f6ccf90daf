package unnamed;

/** A task waiting in a LinkedTaskQueue, linked to the one after it. */
public final class PendingTask {
    public PendingTask next;
}
