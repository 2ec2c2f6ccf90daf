/*
 * Runnable that, when run, fails the held CallbackToFutureAdapter Completer with a
 * TimeoutException saying the source did not become non-streaming, so the linked future ends
 * exceptionally.
 */
package unnamed;

import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.TimeoutException;

public final class TimeoutTask implements Runnable {
    public final CallbackToFutureAdapter.Completer mCompleter;

    public TimeoutTask(CallbackToFutureAdapter.Completer completer) {
        this.mCompleter = completer;
    }

    @Override
    public final void run() {
        CallbackToFutureAdapter.Completer completer = this.mCompleter;
        QualitySelector qualitySelector = Recorder.DEFAULT_QUALITY_SELECTOR;
        // If the future has already completed, setException returns false and the result is left
        // unchanged.
        completer.setException(new TimeoutException("The source didn't become non-streaming."));
    }
}
