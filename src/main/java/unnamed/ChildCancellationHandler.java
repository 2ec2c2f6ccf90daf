/*
 * Declares a disposable handle that is also told when a child is cancelled, with the cause; it is
 * deprecated at error level, so Kotlin code using it fails to compile.
 */
package unnamed;

import kotlin.DeprecationLevel;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@InternalCoroutinesApi
@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
public interface ChildCancellationHandler extends DisposableHandle {

    @InternalCoroutinesApi
    boolean onChildCancelled(@NotNull Throwable cause);
}
