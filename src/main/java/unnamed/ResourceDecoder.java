package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/** Decodes a resource of type Z from data of type T. Implementers answer either handles or canDecode (one name, two spellings). */
public interface ResourceDecoder<T, Z> {
    default boolean handles(@NonNull T source, @NonNull GlideOptions options) throws IOException {
        return canDecode(source, options);
    }

    default boolean canDecode(@NonNull T source, @NonNull GlideOptions options) throws IOException {
        return handles(source, options);
    }

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull GlideOptions options) throws IOException;
}
