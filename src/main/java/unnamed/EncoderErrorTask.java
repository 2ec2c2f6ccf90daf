/*
 * Delivers a MediaCodec.CodecException from the encoder's codec callback to the owning
 * EncoderImpl, choosing by that encoder's state ordinal when the task runs. Ordinals 0, 7 and 8
 * drop the error, ordinals 1 to 6 each call handleEncodeError, and any other ordinal throws
 * IllegalStateException naming the state.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderErrorTask implements Runnable {
    public final EncoderImpl.MediaCodecCallback callback;
    public final MediaCodec.CodecException exception;

    public EncoderErrorTask(EncoderImpl.MediaCodecCallback mediaCodecCallback, MediaCodec.CodecException codecException) {
        this.callback = mediaCodecCallback;
        this.exception = codecException;
    }

    @Override
    public final void run() {
        // The state is read when run executes, not when the task was created, so a state change
        // made in between decides the outcome.
        int ordinal = this.callback.this$0.mState.ordinal();
        // Errors arriving in these states are ignored
        if (ordinal == 0 || ordinal == 7 || ordinal == 8) {
            return;
        }
        if (ordinal == 1) {
            this.callback.this$0.handleEncodeError(this.exception);
        } else if (ordinal == 2) {
            this.callback.this$0.handleEncodeError(this.exception);
        } else if (ordinal == 3) {
            this.callback.this$0.handleEncodeError(this.exception);
        } else if (ordinal == 4) {
            this.callback.this$0.handleEncodeError(this.exception);
        } else if (ordinal == 5) {
            this.callback.this$0.handleEncodeError(this.exception);
        } else if (ordinal != 6) {
            // This branch is reached only by an ordinal above 8.
            throw new IllegalStateException("Unknown state: ".concat(String.valueOf(this.callback.this$0.mState)));
        } else {
            this.callback.this$0.handleEncodeError(this.exception);
        }
    }
}
