package unnamed;

import java.io.File;
import java.io.IOException;

/** Disk usage policy of the video cache: told each time a cache file is used. */
public interface CacheDecoder {
    void touch(File file) throws IOException;
}
