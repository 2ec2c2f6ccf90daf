/*
 * Continuation wrapper that resumes its delegate inside the delegate's own coroutine context. It
 * first converts the raw result with CompletionStates.unwrapResult, then installs that context's
 * thread state through ThreadContextKt and keeps the returned old state. After resuming, the
 * finally block hands that old state back, even if resumeWith throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextRestoringCoroutine<T> extends ScopedContinuation<T> {

    public ContextRestoringCoroutine(@NotNull CoroutineContext context, @NotNull Continuation<? super T> continuation) {
        super(context, continuation);
    }

    // Resumes the continuation inside its own context and restores the previous thread context afterwards.
    @Override
    public void resumeWithResult(@Nullable Object result) {
        Object unwrapped = CompletionStates.unwrapResult(result, continuation);
        CoroutineContext context = continuation.getContext();
        Object oldState = ThreadContextKt.oO0Oo00o(context, null);
        try {
            continuation.resumeWith(unwrapped);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Restoring in finally keeps this context's thread-local values from staying on the
            // thread when the resumed code throws.
            ThreadContextKt.OooOo0o(context, oldState);
        }
    }
}
