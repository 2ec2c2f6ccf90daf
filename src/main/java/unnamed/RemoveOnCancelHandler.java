/*
 * Cancellation callback that unlinks the held list node whenever it runs, ignoring the cause.
 * invoke casts its argument to Throwable, calls onCancel and returns Unit, so the object also
 * serves as a Kotlin function.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveOnCancelHandler extends CancelHandlerBase {

    public final LinkedNode node;

    public RemoveOnCancelHandler(@NotNull LinkedNode node) {
        this.node = node;
    }

    @Override
    public void onCancel(@Nullable Throwable cause) {
        node.remove();
    }

    @Override
    public Object invoke(Object o) {
        onCancel((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "RemoveOnCancel[" + node + ']';
    }
}
