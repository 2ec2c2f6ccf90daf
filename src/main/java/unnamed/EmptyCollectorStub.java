package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A no-op collector that discards every value, which is annotated non-null, and returns Unit
 * without suspending.
 */
public final class EmptyCollectorStub implements FlowCollector {
    @Nullable
    public Object emit(@NotNull Object value, @NotNull Continuation continuation) {
        return Unit.INSTANCE;
    }
}
