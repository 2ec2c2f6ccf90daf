package unnamed;

public final class LinkedTaskQueue {

    public PendingTask head;
    public PendingTask tail;

    public synchronized void add(PendingTask task1) {
        if (tail != null) {  // Means there are tasks in queue
            tail.next = task1; // Add task to current tail next
            tail = task1; // set new tail
        } else if (head != null) {  // There are no tasks but first task isn't null
            throw new IllegalStateException("Head present, but no tail");
        } else {  // LinkedTaskQueue is empty
            tail = task1;
            head = task1;
        }

        notifyAll();
    }

    public synchronized PendingTask poll() {
        PendingTask result = head;
        if (result == null) return null;
        PendingTask nextTask = result.next;
        head = nextTask;
        if (nextTask == null) tail = null;
        return result;
    }
}
