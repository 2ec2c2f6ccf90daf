/*
 * Loads ad pools for position config items, one load per position type at a time. fetchConfig
 * supplies the item list: it reuses the cached bean until 12 hours pass after the last successful
 * fetch, while refreshConfig always fetches. Both fall back to the cached bean on error and pass
 * the success and error items together to the callback. loadItem and loadPoolItem start a load and
 * record the position type in loadingPoolIds under a read-write lock. loadItem works through
 * pendingItems by way of loadNextPending. When a load finishes, scheduleRetry posts a delayed
 * preloadPosition, which fetches the config again and reloads the matching item. Loaded ads go to
 * listeners as AdEvent objects.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class HighEcpmManager {
    public static final String logTag = StringDecoder.decode("");

    /**
     * Holder idiom: INSTANCE is built when this nested class is first used, and JVM class
     * initialization creates it exactly once.
     */
    public static class InstanceHolder {

        public static final HighEcpmManager INSTANCE = new HighEcpmManager();
    }

    /**
     * Reset at the start of each fetch and passed to loadFillHighEcpmPool with every load.
     */
    public long requestStartTime;

    /**
     * Set only when a network fetch succeeds. It starts at 0, so the first fetchConfig in a
     * process always finds the config expired.
     */
    public long lastFetchTime;

    /**
     * Set on every outcome, including cache reuse and failed fetches.
     */
    public long lastAttemptTime;

    /**
     * Queue consumed from the front. loadNextPending peeks the head and loadItem removes it, so a
     * list with no items starts PreloadManager instead.
     */
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Holds position types as strings rather than pool ids; guarded by lock.
     */
    public final Set<String> loadingPoolIds = new HashSet<>();

    /**
     * Per position type count that sets the retry delay; an absent entry is treated as 0.
     */
    public final Map<String, Integer> failureCounts = new HashMap<>();

    /**
     * Synchronized because delayed runnables remove entries while scheduleRetry adds them.
     */
    public final Set<String> pendingRequests = Collections.synchronizedSet(new HashSet<String>());

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public final List<ResultCallback5<AdEvent>> listeners = new ArrayList<ResultCallback5<AdEvent>>();
    /**
     * 12 hours in milliseconds: 12 * 60 * 60 * 1000 = 43,200,000.
     */
    private static final long requestTimes = 12 * 60 * 60 * 1000;

    /**
     * The callback gets items either from a fresh fetch or from the cache. The cache is used when
     * it is still fresh, or when the fetch fails and a cached bean exists. onConfigUpdated always
     * runs before the callback. The fetched bean is stored only after the callback, so a failed
     * write cannot stop delivery.
     */
    public final void fetchConfig(final ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        this.requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedBean = AdPositionCache.loadHighEcpmConfig();
        if (isConfigExpired(cachedBean)) {
            BiddingManager.getInstance(AppBootstrap2.getApp()).fetchHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean bean) {
                    lastFetchTime = System.currentTimeMillis();
                    lastAttemptTime = System.currentTimeMillis();
                    BottomAdPoolManager.INSTANCE.onConfigUpdated(bean);

                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(bean);
                    callback.onSuccess(items);
                    // Persisting the fetched config is best-effort
                    try {
                        MMKV mmkv = MmkvStore.getMmkv(AdPositionCache.configStoreName);
                        String json = JSON.toJSONString(bean);
                        mmkv.encode(AdPositionCache.highEcpmConfigKey, json);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(String msg) {
                    lastAttemptTime = System.currentTimeMillis();
                    ApiErrorResponse errorResponse = new ApiErrorResponse();
                    errorResponse.apiName = StringDecoder.decode("");
                    errorResponse.errorMessage = msg;
                    ReportHelper.reportEntity(errorResponse);
                    if (cachedBean != null) {
                        BottomAdPoolManager.INSTANCE.onConfigUpdated(cachedBean);

                        callback.onSuccess(collectItems(cachedBean));
                    } else {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            lastAttemptTime = System.currentTimeMillis();
            BottomAdPoolManager.INSTANCE.onConfigUpdated(cachedBean);

            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(cachedBean);
            callback.onSuccess(items);
        }
    }

    /**
     * Returns false only when the first source entry whose positionType matches the item lists
     * adPoolId among its sourceIds. For example, an entry of type 3 with ids [a, b] blocks pool a
     * for type-3 items. A missing config, item or source list, an empty id list, or no matching
     * entry all allow the pool.
     */
    public boolean isAllowed(String adPoolId, PositionConfigBean positionConfigItem) {
        FilterConfig config = AdPositionCache.loadAdConfig();
        if (positionConfigItem == null || config == null) {
            StringDecoder.decode("");
            return true;
        }

        List<FilterConfig.AdSourceInfo> adSources = config.adSources;
        if (adSources == null || adSources.isEmpty()) {
            StringDecoder.decode("");
            return true;
        }

        // Only walks the entries in debug builds; it does not affect the result.
        if (AppBootstrap2.isDebug()) {
            StringDecoder.decode("");
            for (FilterConfig.AdSourceInfo nextPositionType : config.adSources) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (nextPositionType.sourceIds != null) {
                    for (String source : nextPositionType.sourceIds) {
                        StringDecoder.decode("");
                    }
                }
                StringDecoder.decode("");
            }
        }
        int poolPositionType = positionConfigItem.getAdPositionType();
        for (FilterConfig.AdSourceInfo sourceInfo : config.adSources) {
            if (poolPositionType == sourceInfo.positionType) {
                if (sourceInfo.sourceIds == null || sourceInfo.sourceIds.isEmpty()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return true;
                }
                boolean allowed = !sourceInfo.sourceIds.contains(adPoolId);
                StringConcat.concat("", "", "");
                return allowed;
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }


    /**
     * With lastFetchTime still 0, ts is the current epoch time, far above 43,200,000, so the
     * config is expired.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cachedBean) {
        long ts = System.currentTimeMillis() - lastFetchTime;
        return ts > requestTimes || cachedBean == null;
    }

    /**
     * Success items come first, then error items, in a new list. A null bean throws
     * NullPointerException.
     */
    public final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> poolConfigs = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> configItems = bean.poolConfigs;
        if (configItems != null && !configItems.isEmpty()) {
            poolConfigs.addAll(configItems);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> configErrorItems = bean.errorPoolConfigs;
        if (configErrorItems != null && !configErrorItems.isEmpty()) {
            poolConfigs.addAll(configErrorItems);
        }
        return poolConfigs;
    }

    /**
     * Same success and error handling as fetchConfig's network path, but it skips the expiry check
     * and always fetches.
     */
    public void refreshConfig(final ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        this.requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedBean = AdPositionCache.loadHighEcpmConfig();
        BiddingManager.getInstance(AppBootstrap2.getApp()).fetchHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean bean) {
                lastFetchTime = System.currentTimeMillis();
                lastAttemptTime = System.currentTimeMillis();
                BottomAdPoolManager.INSTANCE.onConfigUpdated(bean);

                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(bean);
                callback.onSuccess(items);
                // Persisting the fetched config is best-effort
                try {
                    MMKV mmkv = MmkvStore.getMmkv(AdPositionCache.configStoreName);
                    String json = JSON.toJSONString(bean);
                    mmkv.encode(AdPositionCache.highEcpmConfigKey, json);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String msg) {
                lastAttemptTime = System.currentTimeMillis();
                ApiErrorResponse errorResponse = new ApiErrorResponse();
                errorResponse.apiName = StringDecoder.decode("");
                errorResponse.errorMessage = msg;
                ReportHelper.reportEntity(errorResponse);
                if (cachedBean != null) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    BottomAdPoolManager.INSTANCE.onConfigUpdated(cachedBean);

                    callback.onSuccess(collectItems(cachedBean));
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * If a load for this position type is already running, the item is dropped from the queue and
     * the next one is tried. Otherwise the item is removed and its type is marked loading after
     * the load is started.
     */
    public final void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();
        if (isLoading(positionType)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            pendingItems.remove(item);
            loadNextPending();
            return;
        }
        XYAdRequest request = new XYAdRequest(adPoolId);
        final XYAdHandler handler = new XYAdHandler(AppBootstrap2.getApp(), request, new NativeAdViewHolder());
        handler.setAdListener(new AdListener() {
            @Override
            public void onAdFailed(String errMsg) {
                StringConcat.concat("", "", "");
                loadNextPending();
                removeLoading(HighEcpmManager.this, positionType);

                ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                boolean hasAdConfig = (adConfigs != null && !adConfigs.isEmpty());
                boolean hasBidConfig = (bidConfigs != null && !bidConfigs.isEmpty());
                // A retry is scheduled only if the item has ad or bid configs to try again.
                if (hasAdConfig || hasBidConfig) {
                    scheduleRetry(HighEcpmManager.this, positionType);
                }
            }

            @Override
            public void onAdLoaded() {
                StringConcat.concat("", "", "");

                loadNextPending();
                removeLoading(HighEcpmManager.this, positionType);

                // Reports the handler's ad info before scheduling the follow-up load for the same
                // position type.
                notifyListeners(HighEcpmManager.this, handler.getAdInfo(), item.getAdPositionType());
                scheduleRetry(HighEcpmManager.this, positionType);
            }
        });
        StringDecoder.decode("");
        StringDecoder.decode("");
        handler.setAdWorkerLog(StringDecoder.decode("") + adPoolId);
        handler.loadFillHighEcpmPool(item, requestStartTime, lastAttemptTime);
        pendingItems.remove(item);
        markLoading(positionType);
    }

    /**
     * Does nothing if removing the type from the position cache succeeds, or if a run is already
     * pending. The delay is ln((failCount + 34) * 0.5615…) * 71.45… - 179.997…, in seconds. For
     * failCount 0: ln(19.093) is about 2.9493, times 71.45 gives about 210.73, minus 179.997 gives
     * about 30.73, so about 30,730 ms.
     */
    public static void scheduleRetry(final HighEcpmManager manager, final String adPoolPositionType) {
        if (PositionCacheProvider.INSTANCE.cache.removeFromCache(adPoolPositionType)) {
            return;
        }

        if (manager.pendingRequests.contains(adPoolPositionType)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        if (!manager.failureCounts.containsKey(adPoolPositionType) || manager.failureCounts.get(adPoolPositionType) == null) {
            manager.failureCounts.put(adPoolPositionType, 0);
        }
        if (!manager.failureCounts.containsKey(adPoolPositionType) || manager.failureCounts.get(adPoolPositionType) == null) {
            manager.failureCounts.put(adPoolPositionType, 0);
        }
        int failCount = manager.failureCounts.get(adPoolPositionType);
        // Retry delay in milliseconds, growing logarithmically with the failure count
        int delayMs = (int) ((Math.log((failCount + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273)
                * 1000.0);
        StringDecoder.decode("");
        StringDecoder.decode("");

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before preloading so that the load's own completion can schedule the
                // next run.
                manager.pendingRequests.remove(adPoolPositionType);
                manager.preloadPosition(adPoolPositionType);
            }
        };
        TaskDispatcher.postDelayed(runnable, delayMs);
        manager.pendingRequests.add(adPoolPositionType);
    }


    /**
     * Unlike loadItem, it leaves pendingItems alone and returns without dequeuing when the type is
     * busy. It passes no view holder and handles outcomes through PoolLoadListener.
     */
    public static void loadPoolItem(HighEcpmManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String positionType = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        XYAdRequest request = new XYAdRequest(adPoolId);
        if (manager.isLoading(positionType)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        XYAdHandler handler = new XYAdHandler(AppBootstrap2.getApp(), request, null);
        handler.setAdListener(new PoolLoadListener(manager, adPoolId, positionType, handler, item));
        StringDecoder.decode("");
        handler.loadFillHighEcpmPool(item, manager.requestStartTime, manager.lastAttemptTime);
        manager.markLoading(positionType);
    }


    /**
     * Each loadItem finish calls back here, so the queue drains one item per completed load.
     */
    public final void loadNextPending() {
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem nextItem = pendingItems.get(0);
            loadItem(nextItem);
        } else {
            StringDecoder.decode("");
            PreloadManager.SingletonHolder.INSTANCE.start();
        }
    }

    /**
     * Read lock lets many threads check at once while markLoading and removeLoading take the write
     * lock.
     */
    public final boolean isLoading(String positionType) {
        try {
            lock.readLock().lock();
            return loadingPoolIds.contains(positionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void markLoading(String positionType) {
        lock.writeLock().lock();
        try {
            loadingPoolIds.add(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static void removeLoading(HighEcpmManager manager, String positionType) {
        manager.lock.writeLock().lock();
        try {
            manager.loadingPoolIds.remove(positionType);
        } finally {
            manager.lock.writeLock().unlock();
        }
    }

    /**
     * Each listener gets its own AdEvent with code 2 and the item's position type.
     */
    public static void notifyListeners(HighEcpmManager manager, AdInfo2 adInfoBean, int adPositionType) {
        for (ResultCallback5<AdEvent> listener : manager.listeners) {
            listener.onResult(new AdEvent(adInfoBean, 2, adPositionType));
        }
    }


    /**
     * Does nothing unless PreloadManager's preloading flag is set. It goes through fetchConfig, so
     * a config fetched in the last 12 hours is reused. Only the first item whose position type
     * matches is loaded; no match or a fetch error ends the chain for that type.
     */
    public void preloadPosition(final String positionType) {
        if (!PreloadManager.SingletonHolder.INSTANCE.preloading.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        fetchConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                if (list == null || list.isEmpty()) {
                    StringConcat.concat("", "", "");
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        loadPoolItem(HighEcpmManager.this, item);
                        return;
                    }
                }
                StringConcat.concat("", "", "");
            }

            @Override
            public void onError(String msg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        });
    }


}
