/*
 * A scoped continuation whose exception handling treats a ChildCancelledException as handled and
 * passes any other throwable to cancelWithCause, returning that call's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import org.jetbrains.annotations.NotNull;

public final class ChildAwareCoroutine<T> extends ScopedContinuation<T> {

    @Override
    public boolean handleException(@NotNull Throwable exception) {
        // The instanceof test short-circuits, so cancelWithCause is never called for a
        // ChildCancelledException.
        return exception instanceof ChildCancelledException || cancelWithCause(exception);
    }

    public ChildAwareCoroutine(@NotNull CoroutineContext context, @NotNull Continuation<? super T> uCont) {
        super(context, uCont);
    }
}
