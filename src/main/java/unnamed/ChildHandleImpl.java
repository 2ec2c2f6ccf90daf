/*
 * Connects a job to a parent InternalJobHandler as a handler node. When it is invoked with a
 * cause, it reports the held job's cancellation to the parent. When a child cancellation is passed
 * in, it hands that to the held job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChildHandleImpl extends JobHandlerNode<CoroutineUtils> implements ChildCancellationHandler {
   @JvmField
   @NotNull
   public final InternalJobHandler parent;

   public ChildHandleImpl(@NotNull CoroutineUtils job, @NotNull InternalJobHandler parent) {
      super(job);
      this.parent = parent;
   }

   /**
    * This is the handler entry point. It casts the argument to Throwable, so any other non-null
    * type throws ClassCastException, then delegates to onCancellation and returns Unit.
    */
   @Override
   public Object invoke(Object cause) {
      this.onCancellation((Throwable)cause);
      return Unit.INSTANCE;
   }

   @Override
   public boolean onChildCancelled(@NotNull Throwable cause) {
      // Returns whatever the held job's handleChildCancellation returns, adding no logic of its
      // own.
      return this.job.handleChildCancellation(cause);
   }

   @Override
   public void onCancellation(@Nullable Throwable cause) {
      // The cause is ignored; the parent is told only which job was cancelled.
      this.parent.childJobCancelled(this.job);
   }

   @Override
   @NotNull
   public String toString() {
      return StringBuilderUtils.fromString("ChildHandle[").append(this.parent).append(']').toString();
   }
}
