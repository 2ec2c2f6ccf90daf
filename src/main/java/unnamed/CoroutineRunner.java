/*
 * Turns a suspending block with a CancellableContinuationHelper receiver into a coroutine whose
 * receiver and completion are both this runner, and starts that coroutine only when handleStart
 * runs.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class CoroutineRunner extends UnitExceptionHandler {

    public final Continuation<Unit> block;

    public CoroutineRunner(@NotNull CoroutineContext context, @NotNull Function2<? super CancellableContinuationHelper, ? super Continuation<? super Unit>, ?> function2) {
        super(context, false);
        // Created unintercepted, so nothing runs yet and no dispatcher is attached until
        // handleStart intercepts it.
        this.block = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public void handleStart() {
        Continuation<Unit> block = this.block;
        try {
            Continuation continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted(block);
            ContinuationResumer.resumeCancellable(continuation, Result.constructor_impl(Unit.INSTANCE), null, 2);
        } catch (Throwable t) {
            // A failure while starting completes this runner with that Throwable instead of
            // letting it escape handleStart.
            resumeWith(Result.constructor_impl(ResultKt.createFailure(t)));
        }
    }
}
