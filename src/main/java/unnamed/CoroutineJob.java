package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoroutineJob extends CoroutineContext.Element {
   @NotNull
   Key KEY = Key.INSTANCE;

   @Nullable
   Object join(@NotNull Continuation<? super Unit> var1);

   @InternalCoroutinesApi
   @NotNull
   CancellationException getCancellationException();

   boolean isActive();

   boolean start();

   @NotNull
   @InternalCoroutinesApi
   DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, @NotNull Function1<? super Throwable, Unit> handler);

   @InternalCoroutinesApi
   @NotNull
   ChildCancellationHandler attachChild(@NotNull InternalJobHandler child);

   void cancel(@Nullable CancellationException cause);

   default void cancel() {
      cancel(null);
   }

   boolean isCancelled();

   public static final class Key implements CoroutineContext.Key<CoroutineJob> {
      @NotNull
      public static final CoroutineJob.Key INSTANCE;

      static {
         CoroutineJob.Key instance = new CoroutineJob.Key();
         INSTANCE = instance;
         // reading this field makes sure CoroutineExceptionHandler is initialized
         Object key = CoroutineExceptionHandler.Key;
      }
   }
}
