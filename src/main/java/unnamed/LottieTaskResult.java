/*
 * Runs a Callable on a shared cached thread pool and publishes its single outcome, a value or an
 * error. The background FutureTask stores the outcome once through setResult, which posts a
 * notifier to the main looper. Listeners added after that are called at once with the stored value
 * or error. Listener registration is synchronized on the task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class LottieTaskResult<T> {
   /**
    * Shared by every task. A cached pool reuses idle threads and grows for concurrent loads.
    */
   public static Executor EXECUTOR = Executors.newCachedThreadPool();
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   @Nullable
   public volatile Result2<T> result = null;
   public final Set<ResultCallback5<T>> successListeners = new LinkedHashSet<>(1);
   public final Set<ResultCallback5<Throwable>> failureListeners = new LinkedHashSet<>(1);

   @RestrictTo(RestrictTo.Scope.LIBRARY)
   public LottieTaskResult(Callable<Result2<T>> callable) {
      // Work starts in the constructor, so listeners may be added before or after the result
      // arrives.
      EXECUTOR.execute(new ResultFutureTask(callable));
   }

   public final void setResult(@Nullable Result2<T> result) {
      // A second non-null result is rejected with IllegalStateException.
      if (this.result != null) {
         throw new IllegalStateException("A task may only be set once.");
      } else {
         this.result = result;
         // Notification goes through a Handler on the main looper instead of running on the worker
         // thread.
         this.mainHandler.post(new LottieResultNotifier(this));
      }
   }

   public synchronized LottieTaskResult<T> addFailureListener(ResultCallback5<Throwable> listener) {
      // An error already stored is delivered immediately on the calling thread. The listener is
      // still added to the set, which ignores duplicates.
      if (this.result != null && this.result.error != null) {
         listener.onResult(this.result.error);
      }

      this.failureListeners.add(listener);
      return this;
   }

   public synchronized LottieTaskResult<T> addSuccessListener(ResultCallback5<T> listener) {
      // An existing value is delivered immediately in the same way.
      if (this.result != null && this.result.value != null) {
         listener.onResult(this.result.value);
      }

      this.successListeners.add(listener);
      return this;
   }

   public class ResultFutureTask extends FutureTask<Result2<T>> {
      public ResultFutureTask(Callable<Result2<T>> callable) {
         super(callable);
      }

      @Override
      public void done() {
         // A cancelled future has no outcome to publish, so nothing is set.
         if (!this.isCancelled()) {
            try {
               LottieTaskResult.this.setResult(this.get());
            } catch (InterruptedException | ExecutionException e) {
               // Interruption, or an exception thrown by the callable, becomes an error result.
               // The ExecutionException itself is wrapped, not its cause.
               LottieTaskResult.this.setResult(new Result2<T>(e));
            }

         }
      }
   }
}
