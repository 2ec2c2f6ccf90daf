package unnamed;

import java.util.List;

public final class ResultCallback9 implements ResultCallback4 {
    @Override
    public final void onResult(Object strategyList) {
        final AdLoadStrategy strategy = owner;
        strategy.pendingSteps = (List) strategyList;
        ((LoadDispatcher) strategy.dispatcher).pendingLoads = strategy.pendingSteps;
        if (!strategy.released) {
            strategy.pendingLoaders.clear();
            if (strategy.isLoadable()) {
                StringDecoder.decode("");

                strategy.startLoadingNow();
                return;
            }
            strategy.logBuffer.append(strategy.tagName).append(StringDecoder.decode(""));
            ((LoadDispatcher) strategy.dispatcher).startLoading(null, -1);
            strategy.chainState.timeout = strategy.loadTimeout;
        }
    }

    public ResultCallback9(final AdLoadStrategy strategy) {
        this.owner = strategy;
    }

    public final AdLoadStrategy owner;
}
