/*
 * Resolver that ties a new future completer to VideoCapture's stream update. attachCompleter tags
 * the session config with the completer's hash code. Under the capture's lock it then fails any
 * pending surface update completer and installs the new one, also publishing it through the shared
 * AtomicReference. The returned string serves as the future's tag.
 */
package unnamed;

import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoCapture$2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class StreamUpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoCapture$2 observer;
    public final AtomicReference completerRef;

    public StreamUpdateResolver(VideoCapture$2 observer, AtomicReference atomicReference) {
        this.observer = observer;
        this.completerRef = atomicReference;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        VideoCapture$2 observer = this.observer;
        AtomicReference completerRef = this.completerRef;
        VideoCapture videoCapture = observer.this$0;
        String tag = "androidx.camera.video.VideoCapture.streamUpdate";
        videoCapture.mSessionConfigBuilder.addTag(tag, completer.hashCode());
        Object obj = "androidx.camera.video.VideoCapture.streamUpdate";
        // Swapping under mLock keeps concurrent updates from interleaving. The older completer is
        // failed with an exception so that only the newest stays pending.
        synchronized (videoCapture.mLock) {
            CallbackToFutureAdapter.Completer completer2 = videoCapture.mSurfaceUpdateCompleter;
            if (completer2 != null) {
                completer2.setException(new RuntimeException("A newer surface update is completed."));
            }
            videoCapture.mSurfaceUpdateCompleter = completer;
            // The AtomicReference gives the caller the same completer outside the lock.
            completerRef.set(completer);
        }
        return obj;
    }
}
