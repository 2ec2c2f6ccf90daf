/*
 * Reads image orientation from a stream that is rewound after each read.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implementation of {@link ImageHeaderParserWrapper} that reads the orientation from the underlying stream.
 */
public class StreamOrientationReader implements ImageHeaderParserWrapper {
  public final InputStream stream;
  public final ArrayPool arrayPool;

  public StreamOrientationReader(InputStream stream, ArrayPool arrayPool) {
    this.stream = stream;
    this.arrayPool = arrayPool;
  }

  @Override
  public int getOrientation(ImageHeaderParser parser) throws IOException {
    try {
      return parser.getOrientation(stream, arrayPool);
    } finally {
      // Runs even when parsing throws. This leaves the stream at its mark, so it must support
      // mark/reset with a mark already set, or reset throws IOException.
      stream.reset();
    }
  }
}
