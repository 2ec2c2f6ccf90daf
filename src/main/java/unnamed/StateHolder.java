/*
 * Abstract store that reads and writes values keyed by PropertyRef.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StateHolder {
    @NotNull
    public PropertyRef<?> value;
    public abstract void setValue(@NotNull PropertyRef<?> property, @Nullable Object value);
    @Nullable
    public abstract Object getValue(@NotNull PropertyRef<?> property);
}
