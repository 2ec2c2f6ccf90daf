/*
 * Adapts a kotlinx Job to the app's CoroutineJob. join, start, cancel, state queries and
 * completion handlers all forward to the wrapped job. The CoroutineContext element methods use
 * Kotlin's default element behaviour under KEY, so the wrapper can sit in a context as one
 * element. attachChild is refused.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

/** A coroutine started by CoroutineLauncher, as the app's CoroutineJob. */
public final class LaunchedJob implements CoroutineJob {
    public final Job job;

    public LaunchedJob(Job job) {
        this.job = job;
    }

    @Override
    public Object join(Continuation<? super Unit> continuation) {
        // Suspends through the wrapped job's join, returning its suspend marker or Unit as that
        // call does.
        return job.join(continuation);
    }

    @Override
    public CancellationException getCancellationException() {
        return job.getCancellationException();
    }

    @Override
    public boolean isActive() {
        return job.isActive();
    }

    @Override
    public boolean start() {
        return job.start();
    }

    @Override
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        // The method reference turns the kotlinx handle into the app's DisposableHandle, and
        // disposing it removes the handler from the wrapped job.
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler)::dispose;
    }

    @Override
    public ChildCancellationHandler attachChild(InternalJobHandler child) {
        // Always throws, so no code may attach a child job through this wrapper.
        throw new UnsupportedOperationException("A launched job takes no children");
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public boolean isCancelled() {
        return job.isCancelled();
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        // get and minusKey find this element by this key.
        return KEY;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // The default get returns this element when the key equals getKey(), and null otherwise.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // The default minusKey gives the empty context when the key matches, and this element
        // otherwise.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // The default plus merges this element into the other context, with later elements
        // replacing earlier ones of the same key.
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
