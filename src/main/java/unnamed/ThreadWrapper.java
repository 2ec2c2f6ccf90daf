package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadWrapper extends pb2 {
    @NotNull
    public final Thread thread;

    public ThreadWrapper(@NotNull Thread thread) {
        this.thread = thread;
    }

    @NotNull
    @Override
    public Thread oOoOO0o0() {
        return thread;
    }
}
