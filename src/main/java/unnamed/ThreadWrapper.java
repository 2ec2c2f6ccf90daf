/*
 * Event loop whose worker thread is the Thread passed in, returned unchanged by getWorkerThread.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadWrapper extends EventLoop {
    @NotNull
    public final Thread thread;

    public ThreadWrapper(@NotNull Thread thread) {
        this.thread = thread;
    }

    @NotNull
    @Override
    public Thread getWorkerThread() {
        return thread;
    }
}
