package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoopCollector implements FlowCollector {
    @Override
    @Nullable
    public Object emit(Object obj, @NotNull Continuation continuation) {
        return Unit.INSTANCE;
    }
}
