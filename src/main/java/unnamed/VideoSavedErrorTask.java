/*
 * Runnable that forwards one video-save error, with its code, message and cause, to the wrapped
 * listener's saved-video callback.
 */
package unnamed;

import androidx.camera.video.VideoCaptureLegacy;

public final class VideoSavedErrorTask implements Runnable {
    public final VideoCaptureLegacy.VideoSavedListenerWrapper listener;
    public final int code;
    public final String message;
    public final Throwable cause;

    public VideoSavedErrorTask(VideoCaptureLegacy.VideoSavedListenerWrapper videoSavedListenerWrapper, int i, String str, Throwable th) {
        this.listener = videoSavedListenerWrapper;
        this.code = i;
        this.message = str;
        this.cause = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The callback field is read when the task runs, not when it is built.
        this.listener.mOnVideoSavedCallback.onError(this.code, this.message, this.cause);
    }
}
