/*
 * When run, forwards an encoder-stop event: unless the owning EncoderImpl is in ERROR state, it
 * posts onEncodeStop of the given callback to the given executor. The executor, callback and
 * encoder are fixed at construction. If the executor rejects the task, the error is logged under
 * the encoder's tag and is not rethrown.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class EncoderStopRunnable implements Runnable {
    public final EncoderImpl.MediaCodecCallback mediaCodecCallback;
    public final Executor executor;
    public final EncoderCallback encoderCallback;

    public EncoderStopRunnable(EncoderImpl.MediaCodecCallback mediaCodecCallback, Executor executor, EncoderCallback encoderCallback) {
        this.mediaCodecCallback = mediaCodecCallback;
        this.executor = executor;
        this.encoderCallback = encoderCallback;
    }

    @Override
    public final void run() {
        // Notify the stop only when the encoder has not failed
        if (mediaCodecCallback.this$0.mState != EncoderImpl.InternalState.ERROR) {
            try {
                executor.execute(encoderCallback::onEncodeStop);
            } catch (RejectedExecutionException e) {
                Logger.e(mediaCodecCallback.this$0.mTag, "Unable to post to the supplied executor.", e);
            }
        }
    }
}
