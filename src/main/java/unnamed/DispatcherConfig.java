/*
 * Holds the process-wide choice of whether the coroutine scheduler is used, and builds the context
 * for a new coroutine from a scope owner's context. The flag is fixed once, when the class is
 * initialised.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class DispatcherConfig {
    /**
     * Read from the kotlinx.coroutines.scheduler system property: unset, empty or "on" enables the
     * coroutine scheduler, "off" disables it, any other value is rejected.
     */
    public static final boolean useCoroutineScheduler;

    static {
        String str = CoroutineLauncher.systemProp("kotlinx.coroutines.scheduler");
        boolean z;
        if (str == null || str.equals("") || str.equals("on")) {
            z = true;
        } else if (str.equals("off")) {
            z = false;
        } else {
            // Because this is thrown from the static initialiser, first use of the class fails
            // with ExceptionInInitializerError, for example when the value is "true".
            throw new IllegalStateException(
                    "System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + str + "'");
        }
        useCoroutineScheduler = z;
    }

    @ExperimentalCoroutinesApi
    @NotNull
    public static final CoroutineContext newCoroutineContext(@NotNull CoroutineScopeOwner recycler, @NotNull CoroutineContext currentOffset) {
        CoroutineContext coroutineContext = recycler.getCoroutineContext();
        // Elements of currentOffset override elements of the scope's context that have the same
        // key.
        CoroutineContext deallocateOrOffer = coroutineContext.plus(currentOffset);
        CoroutineContext coroutineContext2 = deallocateOrOffer;
        // This is an identity check: a merged context that is exactly the default dispatcher is
        // returned as it is.
        if (deallocateOrOffer == AppDispatchers.defaultDispatcher) {
            return AppDispatchers.defaultDispatcher;
        }
        // A context with no ContinuationInterceptor gets the default dispatcher added. An
        // interceptor that is already present is left in place.
        if (deallocateOrOffer.get(ContinuationInterceptor.Key) == null) {
            coroutineContext2 = deallocateOrOffer.plus((CoroutineContext) AppDispatchers.defaultDispatcher);
        }
        return coroutineContext2;
    }
}
