/*
 * Singleton coroutine scope whose context is EmptyCoroutineContext, so the scope adds no job,
 * dispatcher or other context element to anything started from it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyCoroutineScope implements CoroutineScopeOwner {
   public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

   @Override
   @NotNull
   public CoroutineContext getCoroutineContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
