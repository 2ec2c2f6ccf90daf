/*
 * A coroutine that is also a channel: every channel operation is forwarded to the wrapped
 * BufferedChannelApi, while cancellation and completion tie the two lifetimes together. Cancelling
 * cancels the channel and then the coroutine, a failure closes the channel with that exception,
 * and a normal result closes the channel with no cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobCancellationException;

import org.jetbrains.annotations.NotNull;

public class ChannelCoroutine extends AbstractCoroutine implements ChannelProvider, BufferedChannelApi {
    @NotNull
    public final BufferedChannelApi channel;

    public ChannelCoroutine(@NotNull CoroutineContext parentContext, @NotNull BufferedChannelApi channel) {
        super(parentContext, true);
        this.channel = channel;
    }

    @Override
    public ChannelApi getChannel() {
        return this;
    }

    @Override
    public void invokeOnClose(Function1 handler) {
        this.channel.invokeOnClose(handler);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // A null cause is replaced by a JobCancellationException that names this coroutine as the
        // job, so cancelInternal always receives a cause.
        Object cancel = cause != null ? cause : new JobCancellationException(cancellationExceptionMessage(), null, this);
        cancelInternal((Throwable) cancel);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public AsyncIterator iterator() {
        return this.channel.iterator();
    }

    @Override
    public void handleJobException(@NotNull Throwable exception, boolean handled) {
        // The exception goes to the coroutine exception handler only when close returns false,
        // meaning the channel did not take it, and the caller has not handled it.
        if (!this.channel.close(exception) && !handled) {
            CoroutineLauncher.handleCoroutineException(context, exception);
        }
    }

    @Override
    public boolean isClosedForReceive() {
        return channel.isClosedForReceive();
    }

    @Override
    public Object poll() {
        return this.channel.poll();
    }

    @Override
    public SelectClauseHolder getOnReceiveCatching() {
        return channel.getOnReceiveCatching();
    }

    @Override
    public SelectClauseHolder getOnReceive() {
        return channel.getOnReceive();
    }

    @Override
    public Object receive(Continuation continuation) {
        return this.channel.receive(continuation);
    }

    @Override
    public void cancelInternal(Throwable th) {
        // The same CancellationException cancels the channel first and then the coroutine, so
        // receivers and the job see one cause.
        CancellationException cancellationException = CoroutineUtils.toCancellationException$default(this, th, null, 1, null);
        this.channel.cancel(cancellationException);
        cancelCoroutine(cancellationException);
    }

    @Override
    public boolean close(Throwable cause) {
        return this.channel.close(cause);
    }

    @Override
    public boolean isClosedForSend() {
        return channel.isClosedForSend();
    }

    @Override
    public boolean offer(Object element) {
        return channel.offer(element);
    }

    @Override
    public Object receiveCatching(Continuation continuation) {
        return channel.receiveCatching(continuation);
    }

    @Override
    public Object send(Object element, Continuation continuation) {
        return channel.send(element, continuation);
    }

    @Override
    public void resumeOnSuccess(Object obj) {
        // Normal completion closes the channel with no cause; the result value is ignored.
        CoroutineLauncher.close$default(this.channel, null, 1, null);
    }
}
