/*
 * Backs one cached video with a RandomAccessFile. An incomplete cache is a temporary file opened
 * read-write and grown by append; complete renames it to the final name and reopens it read-only.
 * Completion is judged only from the current file name's suffix. Every public method is
 * synchronized, because file and data are replaced together.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** The cache file of one video: written to "name.download" and renamed to its name once complete. */
public final class FileCache {
    private static final String TEMP_POSTFIX = ".download";
    public File file;
    private final CacheDecoder diskUsage;
    private RandomAccessFile data;

    public FileCache(File file, CacheDecoder diskUsage) throws com.danikula.videocache.ProxyCacheException {
        this.diskUsage = diskUsage;
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            // An existing final file is taken as already complete. Otherwise writing goes to the
            // temporary name, where an earlier partial download is reopened and continued.
            this.file = file.exists() ? file : new File(file.getParentFile(), file.getName() + TEMP_POSTFIX);
            this.data = new RandomAccessFile(this.file, this.file == file ? "r" : "rw");
        } catch (IOException e) {
            throw new com.danikula.videocache.ProxyCacheException("cannot open cache file " + file, e);
        }
    }

    public synchronized long available() throws IOException {
        return data.length();
    }

    public synchronized int read(byte[] buffer, long offset, int length) throws IOException {
        data.seek(offset);
        return data.read(buffer, 0, length);
    }

    public synchronized void append(byte[] buffer, int length) throws IOException {
        // Appends to a completed file are dropped silently, since that file is open read-only.
        if (isCompleted()) return;
        data.seek(data.length());
        data.write(buffer, 0, length);
    }

    public synchronized boolean isCompleted() {
        return !file.getName().endsWith(TEMP_POSTFIX);
    }

    /** Renames the finished download to the cache file's own name. */
    public synchronized void complete() throws IOException {
        if (isCompleted()) return;
        data.close();
        String name = file.getName();
        // Strips the suffix by length: "movie.mp4.download" (18 characters) minus 9 leaves
        // "movie.mp4".
        File done = new File(file.getParentFile(), name.substring(0, name.length() - TEMP_POSTFIX.length()));
        if (!file.renameTo(done)) throw new IOException("cannot rename " + file);
        file = done;
        data = new RandomAccessFile(file, "r");
        // diskUsage is optional. When given, it is told about the finished file.
        if (diskUsage != null) diskUsage.touch(file);
    }

    public synchronized void close() {
        try {
            data.close();
        } catch (IOException ignored) {
        }
    }
}
