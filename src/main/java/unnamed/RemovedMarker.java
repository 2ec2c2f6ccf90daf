/*
 * Holds one shared sentinel object, a Marker labelled REMOVE_PREPARED.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RemovedMarker {
    @JvmField
    @NotNull
    public static final Object REMOVED = new Marker("REMOVE_PREPARED");
}
