package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Hands its data back from the start, so that several decoders can each read it. */
public interface DataRewinder {
    @NonNull
    Object rewindAndGet() throws IOException;

    void cleanup();

    interface Factory {
        @NonNull
        DataRewinder build(@NonNull Object data);

        @NonNull
        Class<?> getDataClass();
    }
}
