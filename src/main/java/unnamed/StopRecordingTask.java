/*
 * Runnable that asks the recorder to stop one recording through stopInternal, passing the fixed
 * value 4 and null as the last argument.
 */
package unnamed;

import androidx.camera.video.Recorder;

public final class StopRecordingTask implements Runnable {
    public final Recorder recorder;
    public final Recorder.RecordingRecord recording;

    public StopRecordingTask(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.recording = recordingRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.recorder.stopInternal(this.recording, 4, null);
    }
}
