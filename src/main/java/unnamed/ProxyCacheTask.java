/*
 * Copies data from a source into cache storage, resuming from the bytes already cached and
 * reporting progress as a percentage. ReadTask reads 8 KB chunks and appends each one under
 * stopLock, which shutdown also holds, so no chunk is appended while the cache is being closed.
 * Threads waiting on progressLock are woken after every progress update. Read failures are counted
 * in errorCount, and the source is closed after every run.
 */
package unnamed;

import com.danikula.videocache.InterruptedProxyCacheException;
import com.danikula.videocache.ProxyCacheException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * URL cache task
 */
public class ProxyCacheTask {

    public final ProxySource source;
    public final CacheStorage cache;

    public final Object progressLock = new Object();
    public final Object stopLock = new Object();
    /**
     * Each throwable caught in ReadTask.run adds one.
     */
    public final AtomicInteger errorCount;

    /**
     * Starts at -1, so the first computed percent, even 0, counts as a change.
     */
    public volatile int lastPercent = -1;
    public volatile Thread workerThread;
    public volatile boolean stopped;

    public ProxyCacheTask(ProxySource source, CacheStorage cache) {
        this.source = Objects.requireNonNull(source);
        this.cache = Objects.requireNonNull(cache);
        this.errorCount = new AtomicInteger();
    }

    public class ReadTask implements Runnable {

        @Override
        public void run() {
            long offset = 0;
            long length = -1;
            try {
                // Opens the source at the cached length, so only the missing bytes are read.
                offset = cache.available();
                source.open(offset);

                length = source.length();
                byte[] buffer = new byte[8 * 1024];
                int readBytes;
                while ((readBytes = source.read(buffer)) != -1) {
                    // Checking for cancellation and appending under the same lock as shutdown
                    // keeps an append from racing with cache.close.
                    synchronized (stopLock) {
                        if (isCancelled()) {
                            return;
                        }
                        cache.append(buffer, readBytes);
                    }
                    offset += readBytes;
                    publishProgress(offset, length);
                }

                synchronized (stopLock) {
                    // Completes only when the cached size equals the source length, so a cancelled
                    // or short read leaves the cache incomplete for a later resume.
                    if (!isCancelled() && cache.available() == source.length()) {
                        cache.complete();
                    }
                }
                lastPercent = 100;
                onPercentChanged(lastPercent);
            } catch (Throwable e) {
                errorCount.incrementAndGet();
                boolean interrupted = e instanceof InterruptedProxyCacheException;
            } finally {
                closeSource();
                // Runs on every exit, including errors, to report the final offset and wake
                // waiters.
                publishProgress(offset, length);
            }
        }
    }

    public final void publishProgress(long offset, long length) {
        int percent;
        // A zero length counts as fully done, which avoids dividing by zero. Example: an offset of
        // 512 and a length of 2048 give 25.
        if (length == 0L) {
            percent = 100;
        } else {
            percent = (int) ((float) offset / (float) length * 100.0F);
        }
        boolean percentChanged = percent != lastPercent;

        // A negative length suppresses the callback, but lastPercent is still stored and waiters
        // are still woken.
        if (length >= 0 && percentChanged) {
            onPercentChanged(percent);
        }

        lastPercent = percent;
        synchronized (progressLock) {
            progressLock.notifyAll();
        }
    }

    public void onPercentChanged(int percentsAvailable) {
        throw null;
    }

    public final void closeSource() {
        try {
            source.close();
        } catch (ProxyCacheException e) {
            new ProxyCacheException("Error closing source " + source, e);
        }
    }

    public void shutdown() {
        synchronized (stopLock) {
            String format = "Shutdown proxy for " + source;
            try {
                stopped = true;
                if (workerThread != null) {
                    workerThread.interrupt();
                }
                cache.close();
            } catch (ProxyCacheException e) {
                boolean interrupted = e instanceof InterruptedProxyCacheException;
            }
        }
    }

    /**
     * Either an interrupt of the current thread or a shutdown stops the read loop.
     */
    public final boolean isCancelled() {
        return Thread.currentThread().isInterrupted() || stopped;
    }
}
