/*
 * Receives values through a suspending emit; the default emit ignores the value and returns Unit
 * without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FlowCollector<T> {
    @Nullable
    default Object emit(T t, @NotNull Continuation<? super Unit> continuation) { return Unit.INSTANCE; }
}
