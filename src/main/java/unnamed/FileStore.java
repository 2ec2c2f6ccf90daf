package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Declares keyed file lookup and writing an input stream into storage through a sink.
 */
public interface FileStore {
    File get(String str);

    boolean writeStream(String str, InputStream inputStream, FileSink fileSink) throws IOException;
}
