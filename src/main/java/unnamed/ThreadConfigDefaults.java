/*
 * Static helpers that read the background-executor option from a ThreadConfig. The two-argument
 * form returns the given fallback when the option is unset; the one-argument form needs the option
 * present and throws otherwise.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public final class ThreadConfigDefaults {
    @Nullable
    public static Executor getBackgroundExecutor(ThreadConfig _this, Executor executor) {
        return _this.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, executor);
    }

    @NonNull
    public static Executor getBackgroundExecutor(ThreadConfig _this) {
        return _this.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }
}
