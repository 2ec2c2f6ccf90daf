/*
 * Two shared marker objects, each a JobHandle labeled with its name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Sentinel values.
 */
public final class FlowSentinels2 {
    @NotNull
    public static final Object conditionFalse = new JobHandle("CONDITION_FALSE");
    @NotNull
    public static final Object listEmpty = new JobHandle("LIST_EMPTY");
}
