/*
 * Future resolver that puts the completer into a shared AtomicReference, so code holding that
 * reference can complete the recording future later. The returned "startRecording" labels the
 * future for debugging.
 */
package unnamed;

import androidx.camera.video.VideoCaptureLegacy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class RecordingStartResolver implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerReference;

    public RecordingStartResolver(AtomicReference atomicReference) {
        this.completerReference = atomicReference;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = VideoCaptureLegacy.ERROR_UNKNOWN;
        this.completerReference.set(completer);
        return "startRecording";
    }
}
