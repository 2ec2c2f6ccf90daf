/*
 * Channel queue node pairing one element with the suspended sender's continuation. tryResume asks
 * the continuation to resume with Unit; on success it finishes the other operation's prepare step
 * and returns RESUME_TOKEN, and completeResume then completes the resume with that token.
 * getPollResult hands the element to the taker, and resumeOnClosed fails the sender with the
 * closed channel's send exception.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SendElement<E> extends SendNode {
    public final E element;
    @JvmField
    @NotNull
    public final CancellableContinuation<Unit> continuation;

    public SendElement(E element, @NotNull CancellableContinuation<? super Unit> cancellableContinuation) {
        this.element = element;
        // The unchecked cast narrows the wildcard type so that Unit can be passed when resuming.
        this.continuation = (CancellableContinuation<Unit>) cancellableContinuation;
    }

    @Override
    public void completeResume() {
        continuation.completeResume(ResumeToken.RESUME_TOKEN);
    }

    @Override
    @NotNull
    public String toString() {
        return getClass().getSimpleName() + '@' + CoroutineLauncher.hexAddress(this) + '(' + this.element + ')';
    }

    @Override
    @Nullable
    public Marker tryResume(@Nullable LinkedNode.Listener2 otherOp) {
        // Passes the other operation's descriptor, or null when otherOp is null. A null token
        // makes this method return null without touching otherOp.
        final Object token = this.continuation.tryResume(Unit.INSTANCE, otherOp != null ? otherOp.descriptor : null);
        if (token != null) {
            if (otherOp != null) {
                // finishPrepare runs only after the continuation accepted the resume.
                otherOp.descriptor.finishPrepare(otherOp);
            }
            return ResumeToken.RESUME_TOKEN;
        }
        return null;
    }

    @Override
    public E getPollResult() {
        return this.element;
    }

    @Override
    public void resumeOnClosed(@NotNull ClosedChannel<?> closedChannel) {
        Continuation<Unit> continuation = this.continuation;
        // The sender resumes with a failure carrying this exception instead of Unit.
        Throwable sendException = closedChannel.getSendException();
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(ResultKt.createFailure(sendException));
    }
}
