/*
 * Decodes bitmaps from ByteBuffer sources by wrapping the buffer in a stream and passing it to the
 * Downsampler with a fixed decode format.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Decodes {@link AndroidImageBitmap}s from {@link ByteBuffer}s.
 */
public class ByteBufferDecoder implements ResourceDecoder {
    public final Downsampler downsampler;


    public ByteBufferDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean canDecode(@NonNull Object source,
                             @NonNull GlideOptions options) throws IOException {
        // Any source is accepted here, so a wrong type only fails in decode.
        return true;
    }

    @Override
    public AndroidImageBitmap decode(@NonNull Object source,
                                     int width, int height,
                                     @NonNull GlideOptions options) throws IOException {
        // Throws ClassCastException if the source is not a ByteBuffer.
        final ByteBuffer buffer = (ByteBuffer) source;
        AtomicReference bufferRef = ByteBufferSource.bufferRef;
        final ByteBufferSource.BufferStream is = new ByteBufferSource.BufferStream(buffer);
        // Width, height and options are passed through unchanged, together with
        // Downsampler.DECODE_FORMAT.
        return downsampler.decode(is, width, height, options, Downsampler.DECODE_FORMAT);
    }
}
