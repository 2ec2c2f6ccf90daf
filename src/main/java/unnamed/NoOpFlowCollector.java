/*
 * Collector that accepts every emitted value and returns Unit at once, never suspending and never
 * keeping the value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpFlowCollector implements FlowCollector<Object> {
    @Override
    @Nullable
    public Object emit(Object obj, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
