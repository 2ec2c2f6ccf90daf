/*
 * Exposes the coroutine context that an implementing scope runs its coroutines in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface CoroutineScopeOwner {
    @NotNull
    CoroutineContext getCoroutineContext();
}
