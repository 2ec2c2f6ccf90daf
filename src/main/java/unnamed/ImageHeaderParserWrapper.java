package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads the orientation from a source with a given header parser. */
public interface ImageHeaderParserWrapper {
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
