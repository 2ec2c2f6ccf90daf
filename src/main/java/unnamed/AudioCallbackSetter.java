/*
 * Runnable that stores a callback and its executor on a CameraX AudioSource, but only while the
 * source's state is the first constant of its enum.
 */
package unnamed;

import androidx.camera.video.internal.AudioSource;

import java.util.concurrent.Executor;

public final class AudioCallbackSetter implements Runnable {
    public final AudioSource audioSource;
    public final AudioSource.AudioSourceCallback callback;
    public final Executor executor;

    public AudioCallbackSetter(AudioSource audioSource2, Executor executor2, AudioSource.AudioSourceCallback audioSourceCallback) {
        this.audioSource = audioSource2;
        this.executor = executor2;
        this.callback = audioSourceCallback;
    }

    @Override
    public final void run() {
        AudioSource audioSource2 = this.audioSource;
        Executor executor2 = this.executor;
        AudioSource.AudioSourceCallback audioSourceCallback = this.callback;
        // Ordinal 0 registers the callback. Ordinals 1 and 2 mean the source has started and
        // throw. Any higher ordinal returns without registering anything.
        int i = audioSource2.mState.ordinal();
        if (i != 0) {
            if (i == 1 || i == 2) {
                throw new IllegalStateException("The audio recording callback must be registered before the audio source is started.");
            }
            return;
        }
        audioSource2.mCallbackExecutor = executor2;
        audioSource2.mAudioSourceCallback = audioSourceCallback;
    }
}
