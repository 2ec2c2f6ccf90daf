/*
 * Forwards an error to the audio source's callback, capturing the source and throwable at
 * construction so the report runs wherever this Runnable is executed.
 */
package unnamed;

import androidx.camera.video.internal.AudioSource;

public final class AudioErrorRunnable implements Runnable {
    public final AudioSource audioSource;
    public final Throwable error;

    @Override
    public final void run() {

        AudioSource source = this.audioSource;
        Throwable throwable = this.error;
        source.mAudioSourceCallback.onError(throwable);
    }

    public AudioErrorRunnable(AudioSource audioSource, Throwable th) {
        this.audioSource = audioSource;
        this.error = th;
    }
}
