/*
 * Exposes two shared marker objects as static fields, each created once when the class loads.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class DecisionMarkers {
    @JvmField
    @NotNull
    public static final Object NO_DECISION = new Marker("NO_DECISION");

    @JvmField
    @NotNull
    public static final Object RETRY_ATOMIC = new Marker("RETRY_ATOMIC");
}
