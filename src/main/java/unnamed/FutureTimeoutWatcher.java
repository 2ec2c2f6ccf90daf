/*
 * Timeout check for a pending surface update. If the surface-update future has already finished,
 * it does nothing. Otherwise it fails the completer held in the shared reference with a
 * TimeoutException. Then, under the owner's mLock, it clears mSurfaceUpdateCompleter only if that
 * field still holds the same completer.
 */
package unnamed;

import androidx.camera.video.VideoCapture$2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureTimeoutWatcher implements Runnable{

    public final mv0 surfaceUpdateFuture;

    public final AtomicReference completerReference;

    public final VideoCapture$2 listener;

    public FutureTimeoutWatcher(VideoCapture$2 listener, mv0 surfaceUpdateFuture, AtomicReference completerReference) {
        this.listener = listener;
        this.surfaceUpdateFuture = surfaceUpdateFuture;
        this.completerReference = completerReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoCapture$2 listener = this.listener;
        Future future = this.surfaceUpdateFuture;
        AtomicReference atomicReference = this.completerReference;
        Objects.requireNonNull(listener);
        if (future.isDone()) {
            return;
        }
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) atomicReference.get();
        completer.setException(new TimeoutException("The surface isn't updated within: 1000"));
        synchronized (listener.this$0.mLock) {
            // The identity check stops a stale watcher from wiping out a newer completer that was
            // installed after this timeout was scheduled.
            if (listener.this$0.mSurfaceUpdateCompleter == atomicReference.get()) {
                listener.this$0.mSurfaceUpdateCompleter = null;
            }
        }
    }
}
