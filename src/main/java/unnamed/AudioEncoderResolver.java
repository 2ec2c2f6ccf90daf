/*
 * Resolver for CallbackToFutureAdapter that links a future to the recorder's audio encoder: the
 * encoder callback receives the completer and the recording record, runs on the recorder's
 * sequential executor, and holds the completer that settles the future.
 */
package unnamed;

import androidx.camera.video.Recorder;
import androidx.camera.video.Recorder$3;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AudioEncoderResolver implements CallbackToFutureAdapter.Resolver {
    public final Recorder recorder;
    public final Recorder.RecordingRecord recordingRecord;

    public AudioEncoderResolver(Recorder recorder2, Recorder.RecordingRecord recordingRecord2) {
        this.recorder = recorder2;
        this.recordingRecord = recordingRecord2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Recorder recorder2 = this.recorder;
        recorder2.mAudioEncoder.setEncoderCallback(new Recorder$3(recorder2, completer, this.recordingRecord), recorder2.mSequentialExecutor);
        // The returned string serves only as the future's debug tag.
        return "audioEncodingFuture";
    }
}
