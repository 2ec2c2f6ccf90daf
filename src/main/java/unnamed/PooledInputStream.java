/*
 * Wraps another InputStream and forwards each call to it. The read and skip methods catch
 * IOException, store it in exception and return -1 or 0 instead of throwing, so a -1 can mean end
 * of stream or a stored error. release drops the wrapped stream and the stored error, then offers
 * this instance to a shared queue while holding that queue's lock.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

//应用内缓存InputStream
public class PooledInputStream extends InputStream {
    /**
     * Shared queue of released instances; access is guarded by synchronizing on the queue itself,
     * as release does.
     */
    public static final Queue<PooledInputStream> POOL;
    /**
     * Null after release, so any forwarding call throws NullPointerException until a new stream is
     * assigned.
     */
    public InputStream stream;
    /**
     * Last IOException swallowed by read or skip; only release clears it.
     */
    public IOException exception;

    static {
        // reading the table makes sure CharTable is initialized first
        char[] chars = CharTable.CHARS;
        // Initial capacity zero; ArrayDeque grows as instances are offered.
        POOL = new ArrayDeque<>(0);
    }

    public void release() {
        // State is cleared before pooling so a reused instance carries no old stream or error.
        exception = null;
        stream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public void close() throws IOException {
        // Unlike read and skip, close, available, mark support and reset let IOException
        // propagate.
        this.stream.close();
    }

    @Override
    public void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return this.stream.read(buffer);
        } catch (IOException exception) {
            this.exception = exception;
            // Returns -1, which reads as end of stream; check exception to tell the two apart.
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override
    public long skip(long n) {
        try {
            return this.stream.skip(n);
        } catch (IOException exception) {
            this.exception = exception;
            // 0 is also a legal skip result, so a failed skip looks like nothing was skipped.
            return 0;
        }
    }

    @Override
    public int read(byte[] buffer, int off, int len) {
        try {
            return this.stream.read(buffer, off, len);
        } catch (IOException exception) {
            this.exception = exception;
            return -1;
        }
    }

    @Override
    public int read() {
        try {
            return this.stream.read();
        } catch (IOException exception) {
            this.exception = exception;
            return -1;
        }
    }
}
