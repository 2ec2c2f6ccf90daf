package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ThreadBoundTask extends AbstractTaskQueue {
    public abstract @NotNull Thread getWorkerThread();
}
