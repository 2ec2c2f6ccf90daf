/*
 * Cancellation callback that disposes the held handle whenever it runs, whatever the cause. invoke
 * casts its argument to Throwable, runs onCancel and returns Unit, so the object also works as a
 * one-argument Kotlin function.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCancelHandler extends CancelCallback {

    public final DisposableHandle handle;

    public DisposeOnCancelHandler(@NotNull DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public void onCancel(@Nullable Throwable cause) {
        handle.dispose();
    }

    @Override
    public Object invoke(Object o) {
        onCancel((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "DisposeOnCancel[" + handle + ']';
    }
}
