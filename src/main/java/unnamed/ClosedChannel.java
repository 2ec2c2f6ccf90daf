/*
 * Holds the optional cause of a closed channel and answers both send-side and receive-side calls
 * with itself or a fixed token, so every sender or receiver that meets it gets the same closed
 * marker. Callers ask getSendException or getReceiveException for the throwable to raise: the
 * stored cause when one was given, otherwise a new closed-channel exception of the matching kind.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedChannel<E> extends SendNode implements ResultSink<E> {
   @JvmField
   @Nullable
   public final Throwable cause;

   @Override
   public Object getTag() {
      return this;
   }

   @Override
   public Object getPollResult() {
      return this;
   }

   @Nullable
   @Override
   public Marker tryResume(@Nullable LinkedNode.Listener2 idempotent) {
      // The token is returned whether or not a listener was passed; a non-null listener first has
      // its operation completed with itself.
      Marker marker = ResumeToken.token;
      if (idempotent != null) {
         idempotent.operation.complete(idempotent);
      }

      return marker;
   }

   @Override
   public void onResumed() {
   }

   @Override
   public void accept(E pronoun) {
   }

   @Nullable
   @Override
   public Marker createRequest(E pronoun, @Nullable LinkedNode.Listener2 idempotent) {
      return ResumeToken.token;
   }

   @Override
   public void onClosed(@NotNull ClosedChannel<?> closedize) {
   }

   public ClosedChannel(@Nullable Throwable cause) {
      this.cause = cause;
   }

   @NotNull
   public final Throwable getSendException() {
      // A null cause yields a fresh exception on each call, so two calls give distinct objects.
      Throwable exception = this.cause;
      if (exception == null) {
         exception = new ClosedSendChannelException("Channel was closed");
      }

      return exception;
   }

   @NotNull
   public final Throwable getReceiveException() {
      Throwable exception = this.cause;
      if (exception == null) {
         exception = new ClosedReceiveChannelException("Channel was closed");
      }

      return exception;
   }

   @NotNull
   @Override
   public String toString() {
      return StringBuilderUtils.newBuilder("Closed@").append(CoroutineLauncher.hexAddress(this)).append('[').append(this.cause).append(']').toString();
   }
}
