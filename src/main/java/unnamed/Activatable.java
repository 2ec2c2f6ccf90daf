/*
 * Declares a contract reporting an active flag plus an ActiveJob that may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface Activatable {
    boolean isActive();

    @Nullable
    ActiveJob getJob();
}
