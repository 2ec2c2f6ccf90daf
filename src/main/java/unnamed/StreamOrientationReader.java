package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implementation of {@link ImageHeaderParserWrapper} that reads the orientation from the underlying stream.
 */
public class StreamOrientationReader implements ImageHeaderParserWrapper {
  public final InputStream stream;
  public final Registry2 arrayPool;

  public StreamOrientationReader(InputStream stream, Registry2 arrayPool) {
    this.stream = stream;
    this.arrayPool = arrayPool;
  }

  @Override
  public int getOrientation(ImageHeaderParser parser) throws IOException {
    try {
      return parser.getOrientation(stream, arrayPool);
    } finally {
      stream.reset();
    }
  }
}
