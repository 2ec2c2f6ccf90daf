/*
 * SendElement that also carries a handler for an element that was never delivered. After a
 * successful cancel, it runs that handling and reports any resulting exception to the
 * continuation's context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.UndeliveredElementException;

import org.jetbrains.annotations.NotNull;

public final class ResumeWithUndelivered<E> extends SendElement<E> {
    @JvmField
    @NotNull
    public final Function1<E, Unit> onUndelivered;

    public ResumeWithUndelivered(E element, @NotNull CancellableContinuation<? super Unit> cont, @NotNull Function1<? super E, Unit> onUndelivered) {
        super(element, cont);
        this.onUndelivered = (Function1<E, Unit>) onUndelivered;
    }

    @Override
    public void onCancellation() {
        Function1<E, Unit> handler = this.onUndelivered;
        E element = this.element;
        CoroutineContext coroutineContext = this.continuation.getContext();
        // A null result from checkUndelivered means nothing is reported; otherwise the exception
        // goes to handleUndelivered with the continuation's context.
        UndeliveredElementException undeliveredElementException = CoroutineLauncher.checkUndelivered(handler, element, null);
        if (undeliveredElementException != null) {
            CoroutineLauncher.handleUndelivered(coroutineContext, undeliveredElementException);
        }
    }

    @Override
    public boolean cancel() {
        // onCancellation runs only when super.cancel reports success, so a failed cancel leaves
        // the handler uncalled.
        boolean cancelled = super.cancel();
        if (!cancelled) {
            return false;
        }
        this.onCancellation();
        return true;
    }
}
