/*
 * A FlowCollector that drops each emitted value and returns Unit at once, so emit never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyCollector implements FlowCollector {
    @Nullable
    public Object emit(Object value, @NotNull Continuation continuation) {
        return Unit.INSTANCE;
    }
}
