/*
 * Suspending iterator: hasNext takes a Continuation and may return a suspension marker instead of
 * a Boolean, while next returns the element.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsyncIterator<E> {
    @Nullable
    Object hasNext(@NotNull Continuation<? super Boolean> continuation);

    E next();
}
