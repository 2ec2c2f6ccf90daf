/*
 * Collection contract for a suspendable source. The default collect emits nothing to the collector
 * and returns Unit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendCollectable<T> {

    @InternalCoroutinesApi
    @Nullable
    default Object collect(@NotNull FlowCollector<? super T> flowCollector, @NotNull Continuation<? super Unit> continuation) { return Unit.INSTANCE; }

}
