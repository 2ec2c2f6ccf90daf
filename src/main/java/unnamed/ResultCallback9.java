/*
 * Receives the strategy list and stores it on the owning AdLoadStrategy and on its dispatcher.
 * Then, unless the strategy was released, it clears pending loaders and either starts loading at
 * once or logs and asks the dispatcher to start with null and -1.
 */
package unnamed;

import java.util.List;

public final class ResultCallback9 implements ResultCallback4 {
    @Override
    public final void onResult(Object strategyList) {
        final AdLoadStrategy strategy = owner;
        strategy.pendingSteps = (List) strategyList;
        ((AdLoadDispatcher) strategy.loaderQueue).pendingLoads = strategy.pendingSteps;
        // After release the list is still stored, but nothing is cleared or started.
        if (!strategy.released) {
            strategy.pendingLoaders.clear();
            if (strategy.isLoadable()) {
                StringDecoder.decode("");

                strategy.startLoadingNow();
                return;
            }
            strategy.logBuffer.append(strategy.tagName).append(StringDecoder.decode(""));
            ((AdLoadDispatcher) strategy.loaderQueue).startLoading(null, -1);
            // timeout is set to startTime only on the dispatcher path, not after startLoadingNow.
            strategy.adChainState.timeout = strategy.startTime;
        }
    }

    public ResultCallback9(final AdLoadStrategy strategy) {
        this.owner = strategy;
    }

    public final AdLoadStrategy owner;
}
