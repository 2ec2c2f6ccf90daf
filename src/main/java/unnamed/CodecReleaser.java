/*
 * A Runnable that releases the MediaCodec only when its flag is true and the codec is non-null;
 * otherwise running it does nothing.
 */
package unnamed;

import android.media.MediaCodec;

public final class CodecReleaser implements Runnable {
    public final boolean shouldRelease;
    public final MediaCodec codec;

    public CodecReleaser(boolean shouldRelease, MediaCodec codec) {
        this.shouldRelease = shouldRelease;
        this.codec = codec;
    }

    @Override
    public void run() {
        if (shouldRelease && codec != null) {
            codec.release();
        }
    }
}
