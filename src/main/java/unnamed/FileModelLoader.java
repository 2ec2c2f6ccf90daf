/*
 * Loads any File as a ByteBuffer of its contents for the image loader. buildLoadData keys each
 * load on the file object and hands it a fetcher that reads the file during loadData. The fetcher
 * passes the buffer to onDataReady or the IOException to onLoadFailed, and reports the data source
 * as LOCAL. The factory returns a new loader and does not use the registry.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileModelLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height, @NonNull GlideOptions options) {
        return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFetcher(file));
    }

    @Override
    public boolean handles(@NonNull File file) {
        // There is no extension or existence check: every file is accepted, and a missing one
        // fails later in loadData.
        return true;
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        /**
         * There is nothing to release or interrupt, since loadData finishes its read before
         * returning.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super ByteBuffer> dataCallback) {
            try {
                dataCallback.onDataReady(com.bumptech.glide.util.ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", 3);
                dataCallback.onLoadFailed(e);
            }
        }
    }

    public static class FileModelLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        @NonNull
        public ModelLoader<File, ByteBuffer> build(@NonNull MultiModelLoaderFactory registry) {
            return new FileModelLoader();
        }
    }
}
