/*
 * Extends AdLoadStrategy with a position config. The constructor builds a StrategyNodeExecutor
 * over this task and its config, and sets the dispatcher's ad unit id from tagName. isCancelled
 * acts only when no observers are attached, loadType is 1 and loading2 is false. In that case,
 * with no cached settings, it runs a timeout task that reports through notifyResult, sets
 * adSource2 to a zero-valued entry and returns true. onStart passes adSource2 to the handler, and
 * notifyResult forwards a result to a listener before running the parent failure path.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public abstract class AdRequestTask extends AdLoadStrategy {

    public final PositionConfigBean positionConfig;

    public AdSourceSelector.AdSourceEntry adSource2;

    public final String cacheKey2;

    public AdRequestTask(AdConstants adSource, PositionConfigBean placementInfo) {
        super(adSource);
        // cacheKey2 joins the result of StringDecoder.decode with the inherited code; getTag
        // returns it unchanged.
        this.cacheKey2 = StringDecoder.decode("") + code;
        // tagName is assigned before the dispatcher cast that follows, which copies it into
        // adUnitId.
        this.tagName = StringDecoder.decode("");
        this.positionConfig = placementInfo;
        ((LoadDispatcher) this.dispatcher).adUnitId = this.tagName;


        // shouldSkip is called during construction, so it runs before any subclass constructor
        // body has assigned its fields.
        strategyExecutor = new StrategyNodeExecutor(this, placementInfo, adSource, this.shouldSkip());
    }

    @Override
    public void onAllLoadersFailed() {
        super.onAllLoadersFailed();
    }

    @Override
    public void onStart() {
        if (this.adHandler != null) {
            this.adHandler.updateUnitBeanByAutoConfig(adPosition, adSource2);
        }
    }

    /**
     * Used by the timeout path in isCancelled: the listener sees the result first, then the
     * inherited failure handling runs.
     */
    public void notifyResult(final ResultListener callback, final Boolean result) {
        callback.onResult(result);
        super.onAllLoadersFailed();
    }


    @Override
    public boolean isReady() {
        // Returns true when resultMap is null or empty; otherwise returns true only when every
        // value is null, so a single non-null entry yields false.
        if (this.resultMap == null || this.resultMap.size() == 0) {
            return true;
        } else {
            boolean isReady = false;
            for (AdSourceSelector.AdSourceEntry item : this.resultMap.values()) {
                if (item != null) {
                    isReady = true;
                    break;
                }
            }
            final boolean isNotReady = !isReady;
            if (isNotReady) {
                StringDecoder.decode("");
            }
            return isNotReady;
        }
    }

    @Override
    public void release() {
        super.release();
    }



    @Override
    public boolean isCancelled() {

        // Proceeds only with no observers, loadType 1 and loading2 false; otherwise adts stays
        // false and the method returns false.
        boolean val=!this.hasObservers() && this.loadType == 1 && !this.loading2;
        boolean adts = false;
        if (val) {
            StringDecoder.decode("");
            final LoadResultListener extracted = new LoadResultListener(this);
            final ResultListener listener = extracted;
            String configName = ConfigConstants.NAME;

            // With no cached settings the result arrives later from the executor; otherwise the
            // listener is told true at once and the method returns false.
            adts =SettingsCache.loadConfig() == null;
            if (adts) {
                int poolSize = TaskExecutor.POOL_SIZE;
                TaskExecutor executor = TaskExecutor.Holder.INSTANCE;
                ResultListener<Boolean> resultCallback = result -> notifyResult(listener, result);
                CallbackAdapter adapter = new CallbackAdapter<>(resultCallback);
                // TimeoutTask gets 60 and Boolean.FALSE; the handler is attached before execute,
                // so it is present when the task is submitted.
                TimeoutTask task = new TimeoutTask<>(adapter, 60, Boolean.FALSE);
                task.timeoutHandler = new TimeoutHandler(task);
                executor.execute(task);
            } else {
                extracted.onResult(true);
            }
        }
        if (adts) {
            // adSource2 becomes an entry for unitId with both numbers zero; onStart later hands it
            // to adHandler.
            this.adSource2 = AdSourceSelector.AdSourceEntry.create(unitId, 0.0, 0.0, StringDecoder.decode(""));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getTag() {
        return this.cacheKey2;
    }

}
