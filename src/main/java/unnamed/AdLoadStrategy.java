/*
 * Waterfall load strategy that runs loaders in parallel and drives their timing through an
 * AdLoadDispatcher kept in loaderQueue. requestLoad resets the dispatcher and copies the position,
 * tag and session onto it and onto the AdConfigSorter held in requestState. It then either starts
 * loading directly when shouldSkip() holds, or runs the sorter on TaskRunner with a
 * ResultCallback9. Both loadAd and onLoaderReady drop the loader's queued message 4 before the
 * base class handles it, then release it on the dispatcher. Subclasses supply shouldSkip, getTag
 * and isReady.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdLoadStrategy extends AbstractAdWaterfall {

    public String tagName;
    /**
     * Cast to AdConfigSorter and dereferenced in requestLoad, so a subclass must assign a sorter
     * before requestLoad runs.
     */
    public AdRequestStrategy requestState;
    /**
     * Always an AdLoadDispatcher, assigned in the constructor; every use casts it back to that
     * type.
     */
    public final LoadCallback loaderQueue;
    /**
     * Nulled by release; while null or empty, isLoadComplete reports true.
     */
    public List<AdRequestState> pendingSteps;

    public AdLoadStrategy(AdInfo2 bean) {
        super(bean);
        this.parallelLoad = true;
        this.loaderQueue = new AdLoadDispatcher(this);
    }

    public void onStart() {}

    @Override
    public boolean isLoadComplete() { // finished, or no pending steps left
        return super.isLoadComplete() || pendingSteps == null || pendingSteps.size() == 0;
    }

    @Override
    public void startLoading() {
        // Debug-only trace of the loader chain
        if (Constants.debugEnabled) {
            getTag();
            StringDecoder.decode("");
            AdLoader strategyChainElement = this.head;
            while (strategyChainElement != null) {
                ((AdLoadDispatcher) loaderQueue).buildLogTag(strategyChainElement);
                getTag();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                strategyChainElement = strategyChainElement.nextLoader;
            }
            AdLoader bestStrategyChainElement = this.bestLoader;
            if (bestStrategyChainElement != null) {
                getTag();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                bestStrategyChainElement.getLoadInfo();
                StringDecoder.decode("");
            }
            getTag();
            StringDecoder.decode("");
        }
        // Runs whether or not debugging is on; the block above only builds trace text.
        super.startLoading();
    }

    @Override
    public void loadAd(AdLoader loader) {
        AdLoadDispatcher s2 = (AdLoadDispatcher) this.loaderQueue;
        // Same steps as onLoaderReady, except the loader is released with false instead of true
        // after the base class has handled it.
        s2.mainHandler.removeMessages(4, loader);
        s2.hasReadyLoader(loader);
        super.loadAd(loader);
        ((AdLoadDispatcher) this.loaderQueue).releaseLoader(loader, false);
    }

    @Override
    public void requestLoad() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdLoadDispatcher dispatcher = (AdLoadDispatcher) this.loaderQueue;
        // Clears the loader keys and every queued message and callback, so nothing left from an
        // earlier request fires into this one.
        dispatcher.loaderKeys.clear();
        dispatcher.mainHandler.removeCallbacksAndMessages(null);
        String sessionId = this.requestKey;
        String positionId = this.adPosition;
        String tag = getTag();
        dispatcher.positionId = positionId;
        dispatcher.tag = tag;
        dispatcher.sessionId = sessionId;
        String sorterTag = getTag();
        AdConfigSorter sorter = (AdConfigSorter) this.requestState;
        sorter.positionKey = this.adPosition;
        sorter.adUnitId = sorterTag;
        // Checked only after the dispatcher and sorter have been set up, so a cancelled request
        // still leaves them pointing at this position.
        if (isCancelled()) {
            return;
        }
        // When shouldSkip() is true the sorter step is bypassed and loading starts at once on the
        // calling thread.
        if (shouldSkip()) {
            StringDecoder.decode("");
            onStart();
            startLoading2();
            return;
        }
        AdRequestStrategy sorterBase = this.requestState;
        ResultCallback9 callback = new ResultCallback9(this);
        AdConfigSorter loadSorter = (AdConfigSorter) sorterBase;
        // The sorter runs through TaskRunner, and ResultCallback9, which holds this strategy,
        // receives what it produces.
        TaskRunner.execute(new AdLoadTask4(loadSorter, callback));
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        AdLoadDispatcher s2 = (AdLoadDispatcher) this.loaderQueue;
        s2.mainHandler.removeMessages(4, loader);
        s2.hasReadyLoader(loader);
        super.onLoaderReady(loader);
        ((AdLoadDispatcher) this.loaderQueue).releaseLoader(loader, true);
    }

    @Override
    public boolean isLoaderReady(AdLoader adLoader) {
        return ((AdLoadDispatcher)this.loaderQueue).hasReadyLoader(adLoader);
    }

    @Override
    public boolean canUseLoader(AdLoader adLoader) {
        // A loader counts as usable if its load succeeded or it reports cached content.
        return adLoader.loadSucceeded || adLoader.isCached();
    }

    @Override
    public boolean isHigherPriority(AdLoader leftChild, AdLoader rightChild) {
        AdLoadDispatcher handler = (AdLoadDispatcher) this.loaderQueue;
        int priority = leftChild.priority;
        int priority2 = rightChild.priority;
        int c;
        // Higher priority wins outright; on a tie, each loader's 1-based position in the
        // dispatcher's pendingLoads decides, and the later one counts as higher.
        if (priority == priority2) {
            c = 0;
            int leftIndex = 0;
            int rightIndex = 0;
            for (AdRequestState state : handler.pendingLoads) {
                c++;
                AdLoader loader = state.loader;
                if (loader == leftChild) {
                    leftIndex = c;
                } else if (loader == rightChild) {
                    rightIndex = c;
                }
                if (leftIndex > 0 && rightIndex > 0) {
                    break;
                }
            }
            // Example: equal priorities and pendingLoads [A, B], with left B and right A, give
            // rightIndex 1 and leftIndex 2, so B is higher. A loader missing from the list keeps
            // index 0 and loses to any listed one.
            return leftIndex > rightIndex;
        } else {
            return priority > priority2;
        }
    }

    @Override
    public void onReset() {
        ((AdLoadDispatcher) loaderQueue).active.set(true);
    }

    @Override
    public void onFinished(boolean full) {
    }

    public abstract boolean shouldSkip();
    public abstract String getTag();

    @Override
    public void printLog() {
    }

    public abstract boolean isReady();

    /**
     * Default never cancels; an override returning true stops requestLoad right after setup.
     */
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void release() {
        // The base release runs first; then the dispatcher's messages, keys and pending loads are
        // dropped and pendingSteps is nulled, so isLoadComplete reports true afterwards.
        super.release();
        AdLoadDispatcher s2 = (AdLoadDispatcher) this.loaderQueue;
        if (s2.mainHandler != null) {
            s2.mainHandler.removeCallbacksAndMessages(null);
        }
        s2.loaderKeys.clear();
        s2.pendingLoads = null;
        pendingSteps = null;
    }

}
