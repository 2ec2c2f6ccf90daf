/*
 * Submits a task to a given executor and logs, rather than rethrows, any RuntimeException that
 * execute throws. It also declares a singly linked queue of runnable/executor pairs; the queue
 * head and the running flag are guarded by this object's lock.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

@GwtIncompatible
public final class SafeExecutor {
    public static final Logger logger = Logger.getLogger(SafeExecutor.class.getName());
    @GuardedBy("this")
    public QueuedExecution queueHead;
    @GuardedBy("this")
    public boolean running;

    public static void executeSafely(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            logger.log(
                    Level.SEVERE,
                    "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }

    /**
     * Queue node; next points to the following node, or is null at the tail.
     */
    public static final class QueuedExecution {
        public final Runnable runnable;
        public final Executor executor;
        public QueuedExecution next;

        public QueuedExecution(Runnable runnable, Executor executor, QueuedExecution next) {
            this.runnable = runnable;
            this.executor = executor;
            this.next = next;
        }
    }
}
