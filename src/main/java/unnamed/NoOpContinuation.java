/*
 * One shared Continuation that runs in the empty coroutine context and ignores whatever result,
 * value or failure, is passed to resumeWith.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class NoOpContinuation implements Continuation<Object> {
    public static final NoOpContinuation INSTANCE = new NoOpContinuation();
    @NotNull
    public static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @NotNull
    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(@NotNull Object obj) {
    }
}
