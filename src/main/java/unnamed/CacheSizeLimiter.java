/*
 * Each touch queues a trim on a single background thread, so trims run one at a time in call
 * order. A trim marks the touched file as just used, sorts the files in its folder from oldest to
 * newest, and deletes from the oldest until the total fits. It never deletes the touched file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Keeps the video cache under a total size, deleting the least recently used files first. */
public class CacheSizeLimiter implements CacheDecoder {
    private final long maxSize;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public CacheSizeLimiter(long maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("Max size must be positive number!");
        this.maxSize = maxSize;
    }

    @Override
    public void touch(File file) throws IOException {
        // Returns as soon as the trim is queued; the trim itself runs later.
        worker.submit(() -> trim(file));
    }

    private void trim(File file) {
        if (file.exists()) file.setLastModified(System.currentTimeMillis());
        File dir = file.getParentFile();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            // Example with a limit of 100 and files of 60, 50 and 30, oldest first: the total is
            // 140, deleting the 60 leaves 80, and the loop stops.
            if (total <= maxSize) break;
            long length = f.length();
            // A file that fails to delete stays in the total, so newer files are deleted in its
            // place.
            if (!f.equals(file) && f.delete()) total -= length;
        }
    }
}
