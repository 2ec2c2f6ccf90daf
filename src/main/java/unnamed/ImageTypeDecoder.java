package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageTypeDecoder {

  ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException;
}
