package unnamed;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StartedLazily;

import org.jetbrains.annotations.NotNull;

/**
 * [SharingStrategy] produces a flow of [SharingCommand]s for the sharing coroutine.
 */
public interface SharingStrategy {
    SharingStrategies Companion = SharingStrategies.INSTANCE;

    /**
     * Returns the flow of sharing commands for the given subscription count.
     */
    @NotNull
    SuspendCollectable<SharingCommand> sharingCommandFlow(@NotNull ContinuationMarker<Integer> subscriptionCount);

    /**
     * Holder of the built-in [SharingStrategy] instances.
     */
    final class SharingStrategies {
        public static final SharingStrategies INSTANCE = new SharingStrategies();
        @NotNull
        public static final SharingStrategy eagerStrategy = new EagerSharing();

        @NotNull
        public static final SharingStrategy lazyStrategy = new StartedLazily();
    }

}
