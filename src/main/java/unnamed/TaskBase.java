package unnamed;

/** A task with its submission time and the queue it was taken from. */
public abstract class TaskBase implements Runnable {
    public long time;
    public TaskQueue queue;

    public TaskBase(long time, TaskQueue queue) {
        this.time = time;
        this.queue = queue;
    }
}
