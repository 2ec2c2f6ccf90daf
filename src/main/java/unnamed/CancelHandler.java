/*
 * Adapts a Kotlin function into a cancellation callback. Both onCancel and the function-style
 * invoke forward the cause to the wrapped block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cancellation handler that passes the cause on to the given function.
 */
public final class CancelHandler extends CancelCallback {
    public final Function1<Throwable, Unit> block;

    @SuppressWarnings("unchecked")
    public CancelHandler(@NotNull Function1<? super Throwable, Unit> block) {
        super();
        // The unchecked cast narrows the wildcard type so the block can be stored and called with
        // a Throwable.
        this.block = (Function1<Throwable, Unit>) block;
    }

    @Override
    public void onCancel(@Nullable Throwable cause) {
        block.invoke(cause);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Throwable argument makes this cast throw ClassCastException, while null passes
        // through to the block.
        Throwable e = (Throwable) o;
        block.invoke(e);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        // The label combines the block's simple class name with this handler's hex address, which
        // helps tell handlers apart in debug output.
        StringBuilder builder = StringUtils2.newBuilderWith("InvokeOnCancel[").append(CoroutineLauncher.classSimpleName(block))
                .append('@')
                .append(CoroutineLauncher.hexAddress(this))
                .append(']');
        return builder.toString();
    }
}
