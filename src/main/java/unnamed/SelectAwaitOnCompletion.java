/*
 * Completion handler for a job waited on inside a select: it tries to claim the select through
 * cont and, if that succeeds, resumes it with the job's outcome. An exceptional final state
 * resumes cont with its cause; any other state is converted by CompletionState.toResult and passed
 * to block, which is started as a coroutine in cont's context. invoke casts its argument to
 * Throwable, forwards it to onCancellation and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectAwaitOnCompletion<T, R> extends JobNode<CoroutineUtils> {
    @Override
    @NotNull
    public String toString() {
        return StringUtils2.newBuilderWith("SelectAwaitOnCompletion[").append(this.cont).append(']').toString();
    }

    @Override
    public void onCancellation(@Nullable Throwable cause) {
        // When trySelect returns false the handler does nothing, so a select that is already
        // decided is not resumed a second time.
        if (this.cont.trySelect()) {
            CoroutineUtils job = (CoroutineUtils) this.job;
            SelectInstance<R> cont = this.cont;
            Function2<T, Continuation<? super R>, Object> block = this.block;
            Object state = job.getState();
            if (state instanceof CompletedExceptionally) {
                cont.resumeWithException(((CompletedExceptionally) state).cause);
            } else {
                CoroutineLauncher.startCoroutine(block, CompletionState.toResult(state), cont.getContext(), null, 4);
            }
        }
    }

    @Override
    public Object invoke(Object cause) {
        this.onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }

    public SelectAwaitOnCompletion(@NotNull CoroutineUtils job, @NotNull SelectInstance<? super R> cont,
                                   @NotNull Function2<? super T, ? super Continuation<? super R>, ? extends Object> block) {
        super(job);
        this.cont = (SelectInstance<R>) cont;
        // Unchecked casts narrow the wildcard types to the exact field types; going through raw
        // Function2 is needed because the generic type cannot be cast directly.
        this.block = (Function2<T, Continuation<? super R>, Object>) (Function2) block;
    }

    public final SelectInstance<R> cont;
    public final Function2<T, Continuation<? super R>, Object> block;
}
