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
    public ModelLoader.LoadData<ByteBuffer> o00ooOoo(@NonNull File file, int width, int height, @NonNull GlideOptions options) {
        return new ModelLoader.LoadData<>(new SourceKey(file), new ByteBufferFetcher(file));
    }

    @Override
    public boolean OooOo0o(@NonNull File file) {
        return true;
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void o00ooOoo() {
        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<ByteBuffer> OooOo0o() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void o0OOoOOO(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super ByteBuffer> dataCallback) {
            try {
                dataCallback.oOO00o0O(ByteBufferSource.fromFile(this.file));
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", 3);
                dataCallback.oO0Oo00o(e);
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
