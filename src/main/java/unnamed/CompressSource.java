package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** An image to compress: where it is and how to read it. */
public interface CompressSource {
    String getPath();

    InputStream open() throws IOException;
}
