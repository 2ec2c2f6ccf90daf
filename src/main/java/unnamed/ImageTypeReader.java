package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageTypeReader implements ImageHeaderParserWrapper {
    public final FileDescriptorProvider descriptorSource;
    public final Registry2 arrayPool;

    public ImageTypeReader(FileDescriptorProvider descriptorSource, Registry2 arrayPool) {
        this.descriptorSource = descriptorSource;
        this.arrayPool = arrayPool;
    }

    @Override
    public int getImageType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is =
                    new RecyclableBufferedInputStream(
                            new FileInputStream(descriptorSource.acquire().getFileDescriptor()), arrayPool);
            return parser.getOrientation(is, arrayPool);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            descriptorSource.acquire();
        }
    }

}
