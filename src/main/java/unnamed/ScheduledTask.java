/*
 * TaskBase entry that runs a Runnable for a TaskQueue at its execution time and then calls that
 * queue's remove.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ScheduledTask extends TaskBase {
    @JvmField
    @NotNull
    public final Runnable runnable;

    public ScheduledTask(@NotNull Runnable runnable, long executionTime, @NotNull TaskQueue queue) {
        super(executionTime, queue);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            // In finally, so the queue's remove runs even when the runnable throws; the exception
            // still propagates.
            this.queue.remove();
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Text has the form Task[class@hex, time, queue], built from CoroutineLauncher's
        // class-name and hex-address helpers applied to the runnable.
        return CoroutineLauncher.newBuilderWith("Task[")
                .append(CoroutineLauncher.classSimpleName(this.runnable))
                .append('@')
                .append(CoroutineLauncher.hexAddress(this.runnable))
                .append(", ").append(this.time).append(", ")
                .append(this.queue)
                .append(']')
                .toString();
    }
}
