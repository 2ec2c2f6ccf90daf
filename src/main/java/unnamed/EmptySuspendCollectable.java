/*
 * A SuspendCollectable that behaves like an empty flow: collect never calls the given collector
 * and returns Unit immediately without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptySuspendCollectable implements SuspendCollectable {
    @Nullable
    public Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        return Unit.INSTANCE;
    }
}
