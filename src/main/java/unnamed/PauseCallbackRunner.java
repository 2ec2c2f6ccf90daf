/*
 * Runnable that calls onEncodePaused on the captured EncoderCallback, so the pause notification
 * can be handed to any executor.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderCallback;

public final /* synthetic */ class PauseCallbackRunner implements Runnable {
    public final /* synthetic */ EncoderCallback callback;

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.onEncodePaused();
    }

    public /* synthetic */ PauseCallbackRunner(EncoderCallback encoderCallback) {
        this.callback = encoderCallback;
    }
}
