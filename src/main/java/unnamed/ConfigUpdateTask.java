/*
 * Applies a batch of eCPM results to a fill strategy's loader chain. It recomputes whether the
 * chain's unit has an auto-configured source, passes that flag to the handler and the results to
 * the chain, and refreshes the show helper. Last, it posts the strategy's onCacheReady through
 * TaskDispatcher.
 */
package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Map;

public final class ConfigUpdateTask implements Runnable {
    public final Map results;
    public final FillStrategy fillStrategy;

    public ConfigUpdateTask(FillStrategy fillStrategy, Map map) {
        this.fillStrategy = fillStrategy;
        this.results = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FillStrategy fillStrategy = this.fillStrategy;
        Map map = this.results;
        AdLoaderChain adLoaderChain = fillStrategy.loaderChain;
        boolean hasAutoConfig = AdSourceSelector.hasSource(adLoaderChain.maxLoadCount, adLoaderChain.unitId, adLoaderChain.priority);
        AdLoaderChain handlerChain = fillStrategy.loaderChain;
        XYAdHandler adHandler = handlerChain.adHandler;
        if (adHandler != null) {
            adHandler.updateUnitHasAutoConfig(handlerChain.adPosition, hasAutoConfig);
        }
        AdRequestHolder adLoadController = fillStrategy.loaderChain;
        // The same loaderChain, used as an AdRequestHolder, merges the results against its
        // nextSlot.
        adLoadController.updateEcpmResults(map, adLoadController.nextSlot);
        if (adHandler != null) {
            adHandler.mShowHelper.refresh();
        }
        // Posted only after the synchronous updates above have finished.
        TaskDispatcher.post(() -> fillStrategy.onCacheReady(), true);
    }
}
