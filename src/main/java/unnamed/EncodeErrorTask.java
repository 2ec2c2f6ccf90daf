/*
 * Defers an encoder error report. The constructor captures a callback, an error code, a message
 * and a cause. When an executor invokes run, it wraps those three values in one EncodeException
 * and passes it to the callback's onEncodeError.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncodeErrorTask implements Runnable {
    public final EncoderCallback callback;
    public final int code;
    public final String msg;
    public final Throwable cause;

    @Override
    public final void run() {
        EncoderCallback callback = this.callback;
        int code = this.code;
        String msg = this.msg;
        Throwable cause = this.cause;
        callback.onEncodeError(new EncodeException(code, msg, cause));
    }

    public EncodeErrorTask(EncoderCallback callback, int code, String msg, Throwable cause) {
        this.callback = callback;
        this.code = code;
        this.msg = msg;
        this.cause = cause;
    }
}
