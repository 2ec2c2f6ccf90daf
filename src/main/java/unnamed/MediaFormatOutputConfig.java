/*
 * Wraps a fixed MediaFormat as a CameraX encoder OutputConfig and returns that same format object
 * on every call.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.OutputConfig;

public final class MediaFormatOutputConfig implements OutputConfig {
    public final MediaFormat format;

    public MediaFormatOutputConfig(MediaFormat mediaFormat) {
        this.format = mediaFormat;
    }

    @Override
    public final MediaFormat getMediaFormat() {
        MediaFormat mediaFormat = this.format;
        int i = EncoderImpl.MediaCodecCallback.OooOo0o;
        return mediaFormat;
    }
}
