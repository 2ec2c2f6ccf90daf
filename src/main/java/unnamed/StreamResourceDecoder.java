/*
 * Decodes a Bitmap from an InputStream for Glide and accepts every stream. It wraps the stream in
 * a RecyclableBufferedInputStream backed by byteArrayPool and attaches a pooled PooledInputStream
 * that holds read exceptions. It then delegates to Downsampler.decode with callbacks. After
 * decoding, the callbacks return the bitmap to the pool and rethrow any captured read exception.
 * They also widen the buffer's mark once the stream is consumed.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class StreamResourceDecoder implements ResourceDecoder<InputStream,Bitmap>  {
    public final Downsampler downsampler;

    public final Registry2 byteArrayPool;

    public StreamResourceDecoder(Downsampler downsampler, Registry2 byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull GlideOptions options) throws IOException {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                   @NonNull GlideOptions options) throws IOException {
        // Use to fix the mark limit to avoid allocating buffers that fit entire images.
        final RecyclableBufferedInputStream bufferedStream;
        // A stream that is already a RecyclableBufferedInputStream is reused and not released
        // here; only a wrapper created by this call is released in finally.
        final boolean ownsBufferedStream;
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // Use to retrieve exceptions thrown while reading.
        Queue<PooledInputStream> pool = PooledInputStream.POOL;
        PooledInputStream pooledInputStream;
        // The shared pool is locked only for the poll; an empty pool gives null, and a fresh
        // holder is created.
        synchronized (pool) {
            pooledInputStream = pool.poll();
        }
        if (pooledInputStream == null) {
            pooledInputStream = new PooledInputStream();
        }

        // Pooled holders carry over from earlier decodes, so the holder is pointed at the current
        // buffered stream before each use.
        pooledInputStream.wrapped = bufferedStream;
        StreamReaderSource streamReaderSource = new StreamReaderSource(pooledInputStream);
        StreamDecodeCallbacks callbacks = new StreamDecodeCallbacks(bufferedStream, pooledInputStream);
        try {
            return downsampler.decode(streamReaderSource, width, height, options, callbacks);
        } finally {
            // This runs whether decoding returns or throws, so the holder is released and an owned
            // wrapper gets o00ooOoo even on failure.
            pooledInputStream.release();
            if (ownsBufferedStream) {
                bufferedStream.o00ooOoo();
            }
        }
    }

    public static class StreamDecodeCallbacks implements Downsampler.DownsampleCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final PooledInputStream exceptionHolder;

        public StreamDecodeCallbacks(RecyclableBufferedInputStream stream,
                                     PooledInputStream exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        @Override
        public void onBitmapDecoded(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            // A recorded read exception overrides a successful decode: the bitmap, if there is
            // one, goes back to bitmapPool and the exception is thrown to the caller.
            IOException exception = exceptionHolder.exception;
            if (exception != null) {
                if(bitmap != null){
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }

        @Override
        public void markStreamConsumed() {
            // Let the mark limit cover the whole buffer.
            synchronized (stream) {
                // Locking on the stream keeps this write from interleaving with other code that
                // synchronizes on the same stream.
                stream.oooO0Oo0 = stream.o0OOoOOO.length;
            }
        }
    }
}
