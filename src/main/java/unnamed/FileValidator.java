/*
 * Callback contract that checks a file for a model under the given options.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileValidator<T> {
    boolean verify(@NonNull T model, @NonNull File file, @NonNull GlideOptions options);
}
