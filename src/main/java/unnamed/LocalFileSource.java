/*
 * Every open() call makes a new FileInputStream on the stored path, which the caller must close;
 * the builder argument is not kept.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link CompressSource} that reads from a local file path.
 */
public class LocalFileSource implements CompressSource {
    public final String path;

    public LocalFileSource(ImageCompressor2.Builder builder, String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(path);
    }
}
