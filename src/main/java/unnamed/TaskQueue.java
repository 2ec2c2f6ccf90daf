package unnamed;

/** The queue a task was taken from; told when the task has run. */
public interface TaskQueue {
    void remove();
}
