/*
 * Job completion node that resumes a waiting continuation with the job's outcome. When invoked it
 * reads the job's state instead of relying on the cause it is given. A CompletedExceptionally
 * state resumes the continuation with a failure carrying that state's cause, and any other state
 * is unboxed and resumed as a success value.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResumeOnCompletionHandler<T> extends JobNode<CoroutineUtils> {
   public final CancellableContinuation2<T> delegate;

   public ResumeOnCompletionHandler(@NotNull CoroutineUtils coroutineUtils, @NotNull CancellableContinuation2<? super T> continuation) {
      super(coroutineUtils);
      // The cast drops the wildcard so that resumeWith can be given a result of type T.
      this.delegate = (CancellableContinuation2<T>) continuation;
   }

   @Override
   public Object invoke(Object cause) {
      this.resume((Throwable)cause);
      return Unit.INSTANCE;
   }

   @Override
   public void resume(@Nullable Throwable cause) {
      // The outcome comes from the job's current state, so the cause argument does not decide
      // between failure and success.
      Object state = this.job.getState();
      if (state instanceof CompletedExceptionally) {
         CancellableContinuation2<T> continuation = this.delegate;
         Throwable failure = ((CompletedExceptionally)state).cause;
         Result.Companion companion = Result.Companion;
         continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(failure)));
      } else {
         CancellableContinuation2<T> continuation = this.delegate;
         // Unboxing turns the stored completion state back into the plain value the waiting caller
         // expects.
         Object value = CompletionState.unboxState(state);
         Result.Companion companion = Result.Companion;
         continuation.resumeWith(Result.constructor_impl(value));
      }

   }

   @Override
   @NotNull
   public String toString() {
      return StringUtils2.newBuilderWith("ResumeAwaitOnCompletion[").append(this.delegate).append(']').toString();
   }
}
