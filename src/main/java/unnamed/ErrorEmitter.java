/*
 * A collector whose emit rethrows the throwable given at construction, checked exceptions
 * included, so the first emitted value ends collection with that error.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorEmitter implements ContinuationCallbackBase<Object> {
    public final Throwable error;

    public ErrorEmitter(@NotNull Throwable th) {
        this.error = th;
    }

    @Override
    @Nullable
    public Object emit(@Nullable Object obj, @NotNull Continuation<? super Unit> continuation) {
        throw ErrorEmitter.<RuntimeException>sneakyThrow(this.error);
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause; the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
