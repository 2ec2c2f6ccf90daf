/*
 * Extends a plain continuation with a cancellation-handler hook, several try-resume entry points
 * that return an Object instead of resuming unconditionally, a completeResume that takes an Object
 * token, and an undispatched resume bound to a given dispatcher.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CancellableContinuation<T> extends Continuation<T> {
  void invokeOnCancellation(@NotNull Function1<? super Throwable, Unit> onCancellation);

  @InternalCoroutinesApi
  @Nullable
  Object tryResume(T value, @Nullable Object idempotent);

  @InternalCoroutinesApi
  @Nullable
  Object tryResumeWithException(@NotNull Throwable exception);

  @ExperimentalCoroutinesApi
  void resumeUndispatched(@NotNull CoroutineDispatcher dispatcher, T value);

  @InternalCoroutinesApi
  void completeResume(@NotNull Object token);

  @InternalCoroutinesApi
  @Nullable
  Object tryResumeWithCancel(T value, @Nullable Object idempotent, @Nullable Function1<? super Throwable, Unit> onCancellation);
}
