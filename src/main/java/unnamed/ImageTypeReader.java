/*
 * Reads an image's orientation from a file descriptor by wrapping it in a pooled-buffer stream and
 * handing that stream to a Glide ImageHeaderParser.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageTypeReader implements ImageHeaderParserWrapper {
    public final ParcelFileDescriptorRewinder descriptorSource;
    public final ArrayPool arrayPool;

    public ImageTypeReader(ParcelFileDescriptorRewinder descriptorSource, ArrayPool arrayPool) {
        this.descriptorSource = descriptorSource;
        this.arrayPool = arrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        // Rewinding first makes parsing start at offset zero regardless of earlier reads.
        try {
            is =
                    new RecyclableBufferedInputStream(
                            new FileInputStream(descriptorSource.rewindAndGet().getFileDescriptor()), arrayPool);
            return parser.getOrientation(is, arrayPool);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // Rewinding again after close leaves the descriptor at its start for the next reader,
            // even when parsing threw.
            descriptorSource.rewindAndGet();
        }
    }

}
