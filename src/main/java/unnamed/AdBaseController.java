package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chain links are edited without any lock, so every edit to one controller's chain has to come
 * from one thread at a time.
 */
public abstract class AdBaseController {
    public String statusMessage;
    public boolean loadStarted;
    /**
     * Head of the loader chain; null means the chain is empty, and appendLoader tests this field,
     * not lastLoader, to decide whether to start a new chain.
     */
    public AdLoader firstLoader;
    public boolean destroyed;
    /**
     * Set to true when tryUsePoolCache fills the chain from the share pool with no current loader,
     * or from the bottom pool; swapping a weaker current loader for a shared ad leaves it
     * unchanged.
     */
    public boolean usedPoolCache;
    /**
     * Tail of the chain; appendLoader links new loaders after it, so it must be non-null whenever
     * firstLoader is non-null.
     */
    public AdLoader lastLoader;
    public boolean finished;
    public long startTime;
    /**
     * Next controller in a line of controllers; destroy recurses along it and applyAutoConfig
     * copies its configs onto each controller it reaches.
     */
    public AdBaseController nextController;
    /**
     * Auto configs keyed by source type, filled by applyAutoConfig; null when that call received
     * an empty ecpm map.
     */
    public Map<String, AutoConfigHelper.AutoConfig> autoConfigs;
    public final XYAdHandler adHandler;
    public String adUnitId;
    /**
     * Only the value 0 makes applyAutoConfig push configs into the loaders of this chain.
     */
    public final int loadType;
    public final String position;
    public final String positionName;
    /**
     * Read from the handler once, at construction; tryUsePoolCache stores a displaced loader under
     * this key.
     */
    public final String cacheKey;
    /**
     * destroy sets this to null, so each use must allow for null.
     */
    @Nullable
    public AdCallback callback;
    public final AdRequestParams requestParams;
    public final Context context;
    public final int adType;
    public AdControllerParams.Listener listener;
    public boolean started;
    public String logTag;
    public List<AdLoader> loaders;
    public boolean configEnabled;
    /**
     * Running text trail of chain edits (append, insert, remove, reset), sent along with the
     * report when detectCycle finds a loop; StringBuffer makes each single append synchronized.
     */
    public StringBuffer loopLogDetail;
    /**
     * Passed into every auto config built by applyAutoConfig, and may be null.
     */
    @Nullable
    public final String sceneId;
    public final int sceneType;
    public boolean completed;

    /**
     * The handler in params must be non-null, because cacheKey and logTag are read from it here.
     */
    public AdBaseController(AdControllerParams params) {
        adHandler = params.adHandler;
        this.adUnitId = params.adUnitId;
        loadType = params.loadType;
        position = params.position;
        positionName = params.positionName;
        cacheKey = adHandler.getCacheKey();
        callback = params.callback;
        requestParams = params.requestParams;
        context = params.context;
        adType = params.adType;
        listener = params.listener;
        started = false;
        logTag = adHandler.getAdWorkerLog() + StringDecoder.decode("");
        loaders = new ArrayList<>();
        Set<String> requested = AdConfigManager.requestedPositions;
        // Snapshot of the config manager's enabled flag at construction; later changes to that
        // flag do not reach this field.
        configEnabled = AdConfigManager.Holder.INSTANCE.isConfigEnabled();
        loopLogDetail = new StringBuffer();
        sceneId = params.sceneId;
        sceneType = params.sceneType;
        completed = false;
    }

    /**
     * Unlinks the loader from the chain of the controller that owns it.
     */
    public final void remove(AdLoader loader, boolean isError) {
        // Each loader records the controller that owns it, and the edit is handed to that owner so
        // only the controller holding the links changes them.
        AdBaseController owner = loader.owner;
        if (owner == this) {
            // Locates the loader in this chain: target ends as the loader itself, or as null when
            // the loader is not found.
            AdLoader target = this.firstLoader;
            if (loader != target) {
                for (; target != null && target != loader; target = target.next) {}
                // Target can equal the head here only when both are null, which happens when the
                // chain is empty.
                if (target == this.firstLoader) {
                    target = null;
                }
            }
            if (target != null) {
                // Removing the head: the head moves to the successor.
                if (target == this.firstLoader) {
                    this.firstLoader = target.next;
                } else if (target == this.lastLoader) {
                    AdLoader prev = target.prev;
                    this.lastLoader = prev;
                    if (prev != null) {
                        prev.next = null;
                    }
                } else {
                    // Removing a middle node: its two neighbours are linked to each other,
                    // skipping the target.
                    AdLoader prev = target.prev;
                    if (prev != null) {
                        prev.next = target.next;
                    }
                    AdLoader next = target.next;
                    if (next != null) {
                        next.prev = prev;
                    }
                }
                // The removed loader keeps no links, so it can be placed in another chain or a
                // pool.
                target.prev = null;
                target.next = null;
            }
            // In error mode the proxy listener's target and the adapter's listener are cleared, so
            // later callbacks from this loader have no receiver.
            if (isError) {
                AdEventListener eventListener = loader.eventListener;
                if (eventListener instanceof AdLoader.ListenerProxy) {
                    ((AdLoader.ListenerProxy) eventListener).target = null;
                }
                AdAdapter adapter = loader.adapter;
                if (adapter != null) {
                    adapter.listener = null;
                }
            }
        } else if (owner != null) {
            // The delegation recurses once: in the owner, the owner == this branch runs.
            owner.remove(loader, isError);
        } else if (loader.prev != null || loader.next != null) {
            loopLogDetail.append(StringDecoder.decode(""));
            loopLogDetail.append(StringDecoder.decode(""));
        }
    }

    public boolean isChainEmpty() {
        return firstLoader == null;
    }

    /**
     * Tries to replace the chain with an ad taken from the share pool or the bottom pool.
     */
    public boolean tryUsePoolCache(AdLoader loader) {
        // Returns false with the chain unchanged when the handler is null, when it is not in
        // normal mode, or when no suitable pooled ad is found.
        XYAdHandler adHandler = this.adHandler;
        if (adHandler != null) {
            if (!adHandler.isNormalMode()) {
                StringDecoder.decode("");
                return false;
            }
            SharePool sharePool = AdCachePool.Registry.sharePool;
            String adCodeSharePoolCacheKey = this.adHandler.getAdCodeSharePoolCacheKey();
            String position = this.adHandler.getPosition();
            String vAdPosId = this.adHandler.getVAdPosId();
            // The shared ad is only inspected here; takeCache is called later, once a swap has
            // been decided.
            AdLoader sharedLoader = ((SharePoolImpl) sharePool).peekCache(adCodeSharePoolCacheKey, position, vAdPosId, false);
            if (sharedLoader != null) {
                // A shared ad whose handler is this controller's own handler is ignored, and
                // nothing changes.
                if (sharedLoader.adHandler != this.adHandler) {
                    StringDecoder.decode("");
                    // With no current loader, the shared ad is taken and becomes the whole chain.
                    if (loader == null) {
                        String sharePoolCacheKey = this.adHandler.getAdCodeSharePoolCacheKey();
                        String sharePosition = this.adHandler.getPosition();
                        String shareVAdPosId = this.adHandler.getVAdPosId();
                        AdLoader takenLoader = ((SharePoolImpl) sharePool).takeCache(sharePoolCacheKey, sharePosition, shareVAdPosId);
                        if (takenLoader != null) {
                            StringDecoder.decode("");
                            loopLogDetail.append(StringDecoder.decode(""));
                            resetChain(takenLoader);
                            usedPoolCache = true;
                            return true;
                        }
                    } else if (loader.getEcpm() < sharedLoader.getEcpm()) {
                        StringDecoder.decode("");
                        String sharePoolCacheKey = this.adHandler.getAdCodeSharePoolCacheKey();
                        String sharePosition = this.adHandler.getPosition();
                        String shareVAdPosId = this.adHandler.getVAdPosId();
                        AdLoader takenLoader = ((SharePoolImpl) sharePool).takeCache(sharePoolCacheKey, sharePosition, shareVAdPosId);
                        if (takenLoader != null) {
                            loopLogDetail.append(StringDecoder.decode(""));
                            // The displaced loader is unlinked in error mode, which clears its
                            // listeners, then stored in the handler's cache under cacheKey and
                            // recorded in its unit bean.
                            removeLoader(loader, true);
                            putCache(cacheKey, loader);
                            XYAdHandler loaderHandler = loader.adHandler;
                            if (loaderHandler != null) {
                                loaderHandler.updateUnitBeanByShareCachePoolAd(loader.unitId, loader);
                            }
                            loopLogDetail.append(StringDecoder.decode(""));
                            resetChain(takenLoader);
                            return true;
                        }
                    }
                } else {
                    StringDecoder.decode("");
                }
            } else {
                // The share pool had nothing, so the bottom pool is tried, but only when there is
                // no current loader and the bottom pool is enabled for this position.
                StringDecoder.decode("");
                boolean bottomEnabled = BottomPoolConfig.INSTANCE.isEnabled(this.adHandler.getPosition(),
                        PositionConfigCache.get(this.adHandler.getPosition()));
                if (loader == null && bottomEnabled) {
                    StringDecoder.decode("");
                    BottomPool bottomPool = AdCachePool.Registry.bottomPool;
                    String bottomAdPoolCacheKey = this.adHandler.getBottomAdPoolCacheKey();
                    AdCachePool pool = (BottomPoolImpl) bottomPool;
                    Objects.requireNonNull(pool);
                    String poolKey = LogHelper.buildKey("", new StringBuilder(), bottomAdPoolCacheKey);
                    // compareEcpm is false because there is no current loader to beat; onlyLoaded
                    // limits the result to ads that are already loaded.
                    CacheQuery query = new CacheQuery(null);
                    query.poolKey = poolKey;
                    query.vAdPosId = null;
                    query.position = null;
                    query.currentLoader = null;
                    query.compareEcpm = false;
                    query.onlyLoaded = true;
                    query.isReplace = true;
                    AdLoader bottomLoader = pool.getCache(query);
                    if (bottomLoader != null) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // The loader is told it was picked from a pool before it becomes the
                        // chain.
                        bottomLoader.onPickedFromPool();
                        loopLogDetail.append(StringDecoder.decode(""));
                        resetChain(bottomLoader);
                        usedPoolCache = true;
                        return true;
                    }
                } else if (!bottomEnabled) {
                    StringDecoder.decode("");
                    this.adHandler.getPosition();
                    StringDecoder.decode("");
                }
            }
        }
        return false;
    }

    /**
     * Records one more successful load for adUnitId on the handler.
     */
    public void onLoaderLoaded(AdLoader loader) {
        adHandler.addAdLoadedSuccessCount(adUnitId);
    }

    /**
     * Stores the loader in the handler's automatic cache under the given key; tryUsePoolCache
     * calls it with cacheKey.
     */
    public void putCache(String key, AdLoader loader) {
        adHandler.autoPutCache(key, loader);
    }

    /**
     * True when every loader in the chain has finished and none succeeded.
     */
    public boolean isAllFailed() {
        // An empty chain returns true, and a single loader still running makes the result false
        // even if every other loader failed.
        for (AdLoader current = this.firstLoader; current != null; current = current.next) {
            if (!current.finished) {
                return false;
            }
            if (current.succeeded) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes both flags unchanged to the handler's autoGetCache.
     */
    public AdLoader getCache(boolean z, boolean z1) {
        return adHandler.autoGetCache(z, z1);
    }

    /**
     * Looks through the high-ecpm, share, normal and bottom pools for a loader better than the current one.
     */
    public AdLoader findBetterCache(AdLoader current, boolean isReplace) {
        // Returns null when no pool offers an ad, when the best ad is the current loader, or when
        // the best ad loses on ecpm or ties without the needed priority; otherwise it returns the
        // pooled ad, already marked selected.
        String position = this.position;
        XYAdHandler adHandler = this.adHandler;
        double currentEcpm;
        // With no current loader the baseline is -1.0, so any pooled ad with an ecpm above -1.0
        // passes the ecpm check.
        if (current != null) {
            currentEcpm = current.getEcpm();
        } else {
            currentEcpm = -1.0;
        }
        // The position's config bean decides which pools are enabled; a null bean turns the normal
        // pool off.
        PositionConfigBean bean = PositionConfigCache.get(position);
        String normalCacheKey = adHandler.getNormalCacheKey();
        String highEcpmPoolCacheKey = adHandler.getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = adHandler.getAdCodeSharePoolCacheKey();
        String bottomAdPoolCacheKey = adHandler.getBottomAdPoolCacheKey();
        adHandler.getAdWorkerLog();
        String poolTag = HighEcpmPoolConfig.TAG;
        boolean highEcpmEnabled = ((HighEcpmPoolConfig.Holder) null).INSTANCE.isEnabled(position, bean);
        AdLoader result = null;
        AdLoader highEcpmLoader;
        // Each pool below is queried only when it is enabled and yields at most one candidate; a
        // disabled pool contributes null.
        if (highEcpmEnabled) {
            StringDecoder.decode("");
            AdCachePool pool = (HighEcpmPool) AdCachePool.Registry.highEcpmPool;
            Objects.requireNonNull(pool);
            // The high-ecpm, share and bottom queries wrap their keys with LogHelper.buildKey,
            // while the normal pool takes normalCacheKey as it is.
            String poolKey = LogHelper.buildKey("", new StringBuilder(), highEcpmPoolCacheKey);
            CacheQuery query = new CacheQuery(null);
            query.poolKey = poolKey;
            query.vAdPosId = null;
            query.position = null;
            query.currentLoader = current;
            query.compareEcpm = true;
            query.onlyLoaded = true;
            query.isReplace = isReplace;
            highEcpmLoader = pool.getCache(query);
            if (highEcpmLoader != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                highEcpmLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            highEcpmLoader = null;
        }
        AdLoader sharedLoader;
        if (AdConfigManager.isSharePoolEnabled()) {
            StringDecoder.decode("");
            SharePool sharePool = AdCachePool.Registry.sharePool;
            String vAdPosId = adHandler.getVAdPosId();
            AdCachePool pool = (SharePoolImpl) sharePool;
            Objects.requireNonNull(pool);
            String poolKey = LogHelper.buildKey("", new StringBuilder(), adCodeSharePoolCacheKey);
            CacheQuery query = new CacheQuery(null);
            query.poolKey = poolKey;
            // Only the share query carries vAdPosId and position, which narrows shared ads to this
            // ad position.
            query.vAdPosId = vAdPosId;
            query.position = position;
            query.currentLoader = current;
            query.compareEcpm = true;
            query.onlyLoaded = true;
            query.isReplace = isReplace;
            sharedLoader = pool.getCache(query);
            if (sharedLoader != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                sharedLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            sharedLoader = null;
        }
        AdLoader normalLoader;
        if (bean != null && bean.isEnableCache()) {
            StringDecoder.decode("");
            normalLoader = ((NormalPool) AdCachePool.Registry.normalPool).findCache(normalCacheKey, current, isReplace, true);
            if (normalLoader != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                normalLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            normalLoader = null;
        }
        AdLoader bottomLoader;
        if (BottomPoolConfig.INSTANCE.isEnabled(position, bean)) {
            StringDecoder.decode("");
            AdCachePool bottomPool = (BottomPoolImpl) AdCachePool.Registry.bottomPool;
            Objects.requireNonNull(bottomPool);
            String poolKey = LogHelper.buildKey("", new StringBuilder(), bottomAdPoolCacheKey);
            CacheQuery query = new CacheQuery(null);
            query.poolKey = poolKey;
            query.vAdPosId = null;
            query.position = null;
            query.currentLoader = current;
            query.compareEcpm = true;
            query.onlyLoaded = true;
            query.isReplace = isReplace;
            bottomLoader = bottomPool.getCache(query);
            if (bottomLoader != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                bottomLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            bottomLoader = null;
        }
        // Candidates are compared in pairs by ecpm: bottom against shared, the winner against
        // high-ecpm, and that winner against normal.
        AdLoader best = AdLoaderSorter.higherEcpm(normalLoader,
                AdLoaderSorter.higherEcpm(highEcpmLoader, AdLoaderSorter.higherEcpm(bottomLoader, sharedLoader)));
        if (best != null) {
            if (best == current) {
                StringDecoder.decode("");
            } else {
                double bestEcpm = best.getEcpm();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // When isReplace is set and the current loader is in use, the ecpm and priority
                // checks are skipped and the pooled ad is taken.
                if (isReplace && current != null && AdLoaderState.isInUse(current)) {
                    StringDecoder.decode("");
                } else {
                    if (bestEcpm < currentEcpm) {
                        LogHelper.debugLog("",
                                "", "");
                        return result;
                    }
                    // On an exact ecpm tie the current loader is kept when its priority value is
                    // the same or larger; with both at 5.0 and priorities 3 for current and 2 for
                    // best, null is returned.
                    if (bestEcpm == currentEcpm) {
                        int bestPriority = AdLoaderSorter.priorityOf(best);
                        if (AdLoaderSorter.priorityOf(current) >= bestPriority) {
                            LogHelper.debugLog("", "",
                                    "");
                            String currentAdCodeId = current.adCodeId;
                            StringDecoder.decode("");
                            return result;
                        }
                    }
                }
                // markSelected is called only on the ad that is returned.
                best.markSelected();
                result = best;
            }
        }
        return result;
    }

    /**
     * Makes the given loader the only element of the chain.
     */
    public void resetChain(AdLoader loader) {
        // Points head and tail at the loader; the loaders previously in the chain are not unlinked
        // or destroyed here.
        loopLogDetail.append(StringDecoder.decode(""));
        this.firstLoader = loader;
        lastLoader = loader;
        // A loader without an owner goes through removeLoader, which only logs it when it has
        // links; head and tail are then set again and this controller becomes its owner. A loader
        // that already has an owner keeps it.
        if (loader.owner == null) {
            loopLogDetail.append(StringDecoder.decode(""));
            removeLoader(loader, true);
            this.firstLoader = loader;
            lastLoader = loader;
            loader.setOwner(this);
        }
    }

    public void appendLoader(AdLoader loader) {
        loopLogDetail.append(StringDecoder.decode("")).append(loader.adCodeId).append(StringDecoder.decode(""))
                .append(loader.priority).append(StringDecoder.decode(""));
        // An empty chain (null head) makes the loader both head and tail; otherwise the loader is
        // linked after the tail.
        if (this.firstLoader == null) {
            this.firstLoader = loader;
        } else {
            AdLoader last = this.lastLoader;
            last.next = loader;
            loader.prev = last;
        }
        this.lastLoader = loader;
        loader.setOwner(this);
        // chainIndex is the zero-based position from the head, so the third loader appended to an
        // empty chain gets 2.
        loader.chainIndex = indexOf(loader);
    }

    /**
     * Walks the chain; a loop is logged, reported and broken. Returns false when an invalid loader is met.
     */
    public boolean detectCycle() {
        // A false result stops checkAndStart from starting the load; when a loop is found it is
        // cut, and the walk still ends with true.
        AdLoader current = this.firstLoader;
        HashSet<AdLoader> visited = new HashSet<>();
        while (current != null) {
            // Any loader whose canRequest is false ends the walk at once with false.
            if (!isLoaderValid(current)) {
                return false;
            }
            // A loader seen twice marks a loop, and the path from the head to that loader is
            // written to loopLogDetail.
            if (visited.contains(current)) {
                loopLogDetail.append(StringDecoder.decode(""));
                AdLoader walker = this.firstLoader;
                while (walker != null) {
                    loopLogDetail.append(walker.adCodeId);
                    loopLogDetail.append(StringDecoder.decode(""));
                    // The walker stops the first time it reaches the repeated loader, so this
                    // logging loop ends even though the chain loops.
                    if (walker == current) {
                        walker = null;
                        continue;
                    }
                    walker = walker.next;
                }
                loopLogDetail.append(StringDecoder.decode(""));
                // Clears the next link of the repeated loader's prev node, breaking the chain at
                // that point.
                AdLoader prev = current.prev;
                if (prev != null) {
                    prev.next = null;
                }
                String detail = loopLogDetail.toString();
                String statisticsTag = StatisticsManager.TAG;
                JSONObject object = new JSONObject();
                // The trail is reported as a statistics event in a JSON object; a JSONException
                // drops the report and the walk still ends.
                try {
                    object.put(StringDecoder.decode(""), 1);
                    object.put(StringDecoder.decode(""), detail);
                    String eventName = StringDecoder.decode("");
                    StatisticsManager.Holder.INSTANCE.reportEvent(eventName, object);
                } catch (JSONException e) {
                    // reporting is best effort
                }
                // Setting current to null ends the walk after the first loop found.
                current = null;
                continue;
            }
            visited.add(current);
            current = current.next;
        }
        return true;
    }

    public void insertFirst(AdLoader loader) {
        loopLogDetail.append(StringDecoder.decode("")).append(loader.adCodeId)
                .append(StringDecoder.decode("")).append(loader.priority).append(StringDecoder.decode(""));
        // Inserting the loader that is already the head changes nothing beyond the log entry.
        if (loader == this.firstLoader) {
            return;
        }
        loopLogDetail.append(StringDecoder.decode(""));
        // The loader is first unlinked from wherever it sits, not in error mode, so its listeners
        // stay; it is then placed before the old head.
        removeLoader(loader, false);
        AdLoader first = this.firstLoader;
        if (first != null) {
            first.prev = loader;
            loader.next = first;
            // When the old head had no successor it becomes the tail, giving a two-node chain.
            if (first.next == null) {
                lastLoader = first;
            }
        } else {
            // On an empty chain the loader becomes the only node, as both head and tail.
            loader.prev = null;
            loader.next = null;
            lastLoader = loader;
        }
        this.firstLoader = loader;
        loader.setOwner(this);
        // indexOf returns 0 here, because the loader is now the head.
        loader.chainIndex = indexOf(loader);
    }

    /**
     * Returns the pool loader to use instead of the current one (index 0) and the runner-up (index 1).
     */
    public AdLoader[] findBetterCachePair(AdLoader current, boolean isReplace) {
        // current must be non-null, since its ecpm is read first. Index 0 is set only when the
        // best pooled ad should replace current; index 1 holds the runner-up, or the best pooled
        // ad when it lost to current on ecpm.
        String position = this.position;
        XYAdHandler adHandler = this.adHandler;
        double currentEcpm = current.getEcpm();
        PositionConfigBean bean = PositionConfigCache.get(position);
        String normalCacheKey = adHandler.getNormalCacheKey();
        String highEcpmPoolCacheKey = adHandler.getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = adHandler.getAdCodeSharePoolCacheKey();
        String bottomAdPoolCacheKey = adHandler.getBottomAdPoolCacheKey();
        adHandler.getAdWorkerLog();
        AdLoader[] result = new AdLoader[2];
        String poolTag = HighEcpmPoolConfig.TAG;
        AdLoader[] highEcpmLoaders;
        // Each enabled pool returns a pair from getCachePair, and only element 0 is logged; a
        // disabled pool yields null, which addAll receives below.
        if (((HighEcpmPoolConfig.Holder) null).INSTANCE.isEnabled(position, bean)) {
            StringDecoder.decode("");
            AdCachePool pool = (HighEcpmPool) AdCachePool.Registry.highEcpmPool;
            Objects.requireNonNull(pool);
            String poolKey = LogHelper.buildKey("", new StringBuilder(), highEcpmPoolCacheKey);
            CacheQuery query = new CacheQuery(null);
            query.poolKey = poolKey;
            query.vAdPosId = null;
            query.position = null;
            query.currentLoader = current;
            query.compareEcpm = true;
            query.onlyLoaded = true;
            query.isReplace = isReplace;
            highEcpmLoaders = pool.getCachePair(query);
            if (highEcpmLoaders[0] != null) {
                AdLoader loader = highEcpmLoaders[0];
                StringDecoder.decode("");
                String loaderAdCodeId = loader.adCodeId;
                StringDecoder.decode("");
                loader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            highEcpmLoaders = null;
        }
        AdLoader[] sharedLoaders;
        if (AdConfigManager.isSharePoolEnabled()) {
            StringDecoder.decode("");
            SharePool sharePool = AdCachePool.Registry.sharePool;
            String vAdPosId = adHandler.getVAdPosId();
            AdCachePool pool = (SharePoolImpl) sharePool;
            Objects.requireNonNull(pool);
            String poolKey = LogHelper.buildKey("", new StringBuilder(), adCodeSharePoolCacheKey);
            CacheQuery query = new CacheQuery(null);
            query.poolKey = poolKey;
            query.vAdPosId = vAdPosId;
            query.position = position;
            query.currentLoader = current;
            query.compareEcpm = true;
            query.onlyLoaded = true;
            query.isReplace = isReplace;
            sharedLoaders = pool.getCachePair(query);
            if (sharedLoaders[0] != null) {
                AdLoader loader = sharedLoaders[0];
                StringDecoder.decode("");
                String loaderAdCodeId = loader.adCodeId;
                StringDecoder.decode("");
                loader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            sharedLoaders = null;
        }
        AdLoader[] normalLoaders;
        if (bean != null && bean.isEnableCache()) {
            StringDecoder.decode("");
            AdCachePool normalPool = (NormalPool) AdCachePool.Registry.normalPool;
            Objects.requireNonNull(normalPool);
            CacheQuery query = new CacheQuery(null);
            // The normal pool takes its key unwrapped, unlike the other three pools.
            query.poolKey = normalCacheKey;
            query.vAdPosId = null;
            query.position = null;
            query.currentLoader = current;
            query.compareEcpm = true;
            query.onlyLoaded = true;
            query.isReplace = isReplace;
            normalLoaders = normalPool.getCachePair(query);
            if (normalLoaders[0] != null) {
                AdLoader loader = normalLoaders[0];
                StringDecoder.decode("");
                String loaderAdCodeId = loader.adCodeId;
                StringDecoder.decode("");
                loader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            normalLoaders = null;
        }
        AdLoader[] bottomLoaders;
        if (BottomPoolConfig.INSTANCE.isEnabled(position, bean)) {
            StringDecoder.decode("");
            AdCachePool bottomPool = (BottomPoolImpl) AdCachePool.Registry.bottomPool;
            Objects.requireNonNull(bottomPool);
            String poolKey = LogHelper.buildKey("", new StringBuilder(), bottomAdPoolCacheKey);
            CacheQuery query = new CacheQuery(null);
            query.poolKey = poolKey;
            query.vAdPosId = null;
            query.position = null;
            query.currentLoader = current;
            query.compareEcpm = true;
            query.onlyLoaded = true;
            query.isReplace = isReplace;
            bottomLoaders = bottomPool.getCachePair(query);
            if (bottomLoaders[0] != null) {
                AdLoader loader = bottomLoaders[0];
                StringDecoder.decode("");
                String loaderAdCodeId = loader.adCodeId;
                StringDecoder.decode("");
                loader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            bottomLoaders = null;
        }
        // All candidates go into one TreeSet ordered by RankedLoader; first() is the top
        // candidate, and entries that compare as equal are kept only once.
        TreeSet<RankedLoader> ranked = new TreeSet<>();
        AdLoaderSorter.addAll(ranked, normalLoaders);
        AdLoaderSorter.addAll(ranked, highEcpmLoaders);
        AdLoaderSorter.addAll(ranked, bottomLoaders);
        AdLoaderSorter.addAll(ranked, sharedLoaders);
        RankedLoader top;
        if (!ranked.isEmpty()) {
            top = ranked.first();
        } else {
            top = null;
        }
        AdLoader best;
        if (top != null) {
            best = top.loader;
        } else {
            best = null;
        }
        // current is added only after the top is taken, so it can become the runner-up but never
        // the top picked from the pools.
        AdLoaderSorter.addLoader(ranked, current);
        RankedLoader runnerUp;
        if (top != null && !ranked.isEmpty()) {
            // higher(top) is the next element after the top in the set's order, whether it came
            // from a pool pair or is current.
            runnerUp = ranked.higher(top);
        } else {
            runnerUp = null;
        }
        AdLoader secondLoader = runnerUp != null ? runnerUp.loader : null;
        // result[1] holds the runner-up by default, even when no replacement is chosen.
        result[0] = null;
        result[1] = secondLoader;
        if (best != null) {
            if (best == current) {
                StringDecoder.decode("");
            } else {
                double bestEcpm = best.getEcpm();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // When isReplace is set and current is in use, the ecpm and priority checks are
                // skipped and the best pooled ad replaces it.
                if (isReplace && AdLoaderState.isInUse(current)) {
                    StringDecoder.decode("");
                } else {
                    if (bestEcpm < currentEcpm) {
                        LogHelper.debugLog("",
                                "", "");
                        // When the best pooled ad loses to current on ecpm, nothing replaces
                        // current and that best ad is returned as the runner-up.
                        result[1] = best;
                        return result;
                    }
                    if (bestEcpm == currentEcpm) {
                        int bestPriority = AdLoaderSorter.priorityOf(best);
                        // On a tie where current's priority value is the same or larger, there is
                        // no replacement and the runner-up stays as computed.
                        if (AdLoaderSorter.priorityOf(current) >= bestPriority) {
                            LogHelper.debugLogExtra("", "",
                                    "",
                                    "");
                            return result;
                        }
                    }
                }
                best.markSelected();
                result[0] = best;
            }
        }
        return result;
    }

    /**
     * Builds the auto configs from the ecpm per source type and hands them to the following controllers.
     */
    public void applyAutoConfig(Map<String, Double> ecpmMap, AdBaseController controller) {
        // nextInLine follows the controller line, starting at the passed controller.
        AdBaseController nextInLine = controller;
        String maxSource = StringDecoder.decode("");
        XYAdHandler adHandler = this.adHandler;
        HashMap<String, AutoConfigHelper.AutoConfig> configs;
        AutoConfigHelper.AutoConfig defaultConfig;
        double averageEcpm;
        double maxEcpm;
        // An empty map leaves configs null and builds only a default config from zero values.
        if (ecpmMap.size() > 0) {
            configs = new HashMap<>();
            int count = 0;
            double sum = 0.0;
            maxEcpm = 0.0;
            for (Map.Entry<String, Double> entry : ecpmMap.entrySet()) {
                double ecpm = entry.getValue().doubleValue();
                String key = entry.getKey();
                // Negative ecpm entries are left out of the stats; {a: 10, b: 30, c: -1} gives
                // count 2, sum 40, maxEcpm 30 from b, and an average of 20.
                if (ecpm < 0.0) {
                    continue;
                }
                count++;
                // The comparison is strict, so among equal ecpm values the first entry seen keeps
                // maxSource, and an entry of 0 never replaces the starting source.
                if (maxEcpm < ecpm) {
                    maxSource = key;
                    maxEcpm = ecpm;
                }
                sum += ecpm;
            }
            // A sum above zero means count is at least one, so the division is safe; maps whose
            // entries are all negative or all zero give an average of 0.
            averageEcpm = sum > 0.0 ? sum / count : 0.0;
            // The average is put into the caller's map under an extra key, so the caller sees the
            // map changed and the loop below builds a config for that key too.
            ecpmMap.put(StringDecoder.decode(""), averageEcpm);
            defaultConfig = null;
            for (Map.Entry<String, Double> entry : ecpmMap.entrySet()) {
                String key = entry.getKey();
                if (StringDecoder.decode("").equals(key)) {
                    StringDecoder.decode("");
                }
                AutoConfigHelper.AutoConfig config;
                // Without a controller every entry maps to null, but the loaders of a loadType 0
                // chain still get default configs below.
                if (controller != null) {
                    double ecpm = entry.getValue().doubleValue();
                    int usedFallback;
                    // A negative ecpm is replaced by maxEcpm and flagged; in the example above, c
                    // is built with 30 and its fallbackSource becomes b.
                    if (ecpm < 0.0) {
                        usedFallback = 1;
                        ecpm = maxEcpm;
                    } else {
                        usedFallback = 0;
                    }
                    LogHelper.debugLogExtra("", "", "",
                            "");
                    config = AutoConfigHelper.createConfig(sceneType, sceneId, adType, ecpm, key);
                    // defaultConfig is the first config built, replaced by the config for
                    // maxSource when that key is reached; it can be null if that config was null.
                    if (defaultConfig == null || key.equals(maxSource)) {
                        defaultConfig = config;
                    }
                    // A null config triggers at most one config request per position: under the
                    // manager's lock the request is skipped if the position was requested before,
                    // if a request is running, or if the network is down.
                    if (config == null) {
                        LogHelper.debugLogExtra("", "", "",
                                "");
                        Set<String> requested = AdConfigManager.requestedPositions;
                        AdConfigManager configManager = AdConfigManager.Holder.INSTANCE;
                        String controllerPosition = controller.position;
                        synchronized (configManager) {
                            if (!StringDecoder.decode("").equals(controllerPosition)) {
                                Set<String> requestedPositions = AdConfigManager.requestedPositions;
                                if (!requestedPositions.contains(controllerPosition) && !configManager.requesting.get()) {
                                    if (!NetUtils.isNetworkAvailable(AppContext.getApplication())) {
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                    } else {
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        // The position is recorded before requestConfig, so later
                                        // calls skip it even while the request is still running.
                                        requestedPositions.add(controllerPosition);
                                        configManager.requestConfig();
                                    }
                                }
                            }
                        }
                    } else {
                        // Every config that was built carries the overall max ecpm and its source.
                        config.maxEcpm = maxEcpm;
                        config.maxEcpmSource = maxSource;
                        if (usedFallback != 0) {
                            config.fallbackSource = maxSource;
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        builder.append(config.label);
                        builder.append(StringDecoder.decode(""));
                        LogHelper.appendField(builder, config.detail.primaryId, "");
                        LogHelper.appendField(builder, config.detail.secondaryId, "");
                        builder.append(config.detail).toString();
                        // The handler's show helper must be non-null; a non-empty displayTag that
                        // differs from the helper's current tag overwrites it.
                        ShowHelper showHelper = adHandler.mShowHelper;
                        Objects.requireNonNull(showHelper);
                        String displayTag = config.displayTag;
                        if (!TextUtils.isEmpty(displayTag)) {
                            String currentTag = showHelper.state.displayTag;
                            if (TextUtils.isEmpty(currentTag) || !displayTag.equals(currentTag)) {
                                showHelper.state.displayTag = displayTag;
                            }
                        }
                    }
                } else {
                    config = null;
                }
                configs.put(key, config);
            }
            // For loadType 0, each loader gets the config for its source type, or a default built
            // from the max, the average and the max source.
            if (loadType == 0) {
                for (AdLoader current = this.firstLoader; current != null; current = current.next) {
                    AutoConfigHelper.AutoConfig config = configs.get(current.getSource().getSourceType());
                    if (config == null) {
                        config = AutoConfigHelper.AutoConfig.createDefault(sceneId, maxEcpm, averageEcpm, maxSource);
                    }
                    current.applyAutoConfig(config, null);
                }
            }
        } else {
            configs = null;
            maxEcpm = 0.0;
            defaultConfig = null;
            averageEcpm = 0.0;
        }
        autoConfigs = configs;
        // Falls back to a default config when none was built or when the chosen config was null.
        if (defaultConfig == null) {
            defaultConfig = AutoConfigHelper.AutoConfig.createDefault(sceneId, maxEcpm, averageEcpm, maxSource);
        }
        XYAdHandler handler = this.adHandler;
        if (handler != null) {
            handler.updateUnitBeanByAutoConfig(this.adUnitId, defaultConfig);
        }
        // Every controller from the passed one onward gets the same configs map; autoConfig is set
        // only on the controllers after the first, and only on AutoConfigAdController instances.
        while (nextInLine != null) {
            nextInLine.autoConfigs = configs;
            nextInLine = nextInLine.nextController;
            if (nextInLine instanceof AutoConfigAdController) {
                ((AutoConfigAdController) nextInLine).autoConfig = defaultConfig;
            }
        }
    }

    /**
     * detectCycle treats a loader whose canRequest is false as invalid and stops.
     */
    public boolean isLoaderValid(AdLoader loader) {
        return loader.canRequest;
    }

    /**
     * Asks the subclass's nextLoader with the flag true.
     */
    protected AdLoader obtainLoader() {
        return nextLoader(true);
    }

    /**
     * Logs the removal before unlinking; every removal inside this class goes through here.
     */
    public void removeLoader(AdLoader loader, boolean isError) {
        loopLogDetail.append(StringDecoder.decode("")).append(loader.adCodeId).append(StringDecoder.decode(""))
                .append(loader.priority).append(StringDecoder.decode(""));
        remove(loader, isError);
    }

    /**
     * Destroys only the head loader, and only when asked, then clears firstLoader; lastLoader and
     * the other links are left as they were, and appendLoader then starts a new chain because it
     * tests the head.
     */
    public void clearChain(boolean destroyFirst) {
        AdLoader first = this.firstLoader;
        if (first == null) {
            return;
        }
        if (destroyFirst) {
            first.destroy();
        }
        this.firstLoader = null;
    }

    /**
     * Zero-based position from the head; -1 only for an empty chain, and a loader not in the chain
     * gives the chain length, such as 3 for a three-loader chain.
     */
    public int indexOf(AdLoader loader) {
        AdLoader current = this.firstLoader;
        if (current == null) {
            return -1;
        }
        int index = 0;
        while (current != null && current != loader) {
            current = current.next;
            index++;
        }
        return index;
    }

    /**
     * Starts loading only on the last controller in the line (no nextController), and only when
     * detectCycle finds every loader valid.
     */
    protected void checkAndStart() {
        if (nextController == null && detectCycle()) {
            StringDecoder.decode("");
            startLoading();
        }
    }

    /**
     * Same as getCache with the second flag set to false.
     */
    public AdLoader getAutoCache(boolean z) {
        return adHandler.autoGetCache(z, false);
    }

    /**
     * Marks this controller destroyed and drops the callback, then destroys every following
     * controller by recursion; the loaders in the chain are not touched here.
     */
    public void destroy() {
        destroyed = true;
        callback = null;
        AdBaseController next = this.nextController;
        if (next != null) {
            next.destroy();
        }
    }

    /**
     * True when every loader ahead of the given one (up to its priority) has finished without an unused success.
     */
    public boolean isHigherPriorityDone(AdLoader loader) {
        // Walks from the head; firstLoader must be non-null unless the loader is the head. After
        // checking each node it passes, the walk stops at the loader itself, at the end of the
        // chain, or at a node with a larger priority value than the loader.
        AdLoader current = this.firstLoader;
        while (current != loader) {
            if (!current.finished) {
                return false;
            }
            // A loaded ad ahead that has not been shown still counts as pending, so the result is
            // false.
            if (current.succeeded && !current.shown) {
                return false;
            }
            current = current.next;
            // With priorities 1, 1, 2 and the loader as the third node, the first two nodes are
            // checked; with the loader as the second node (priority 1), only the first is.
            if (current == null || current.priority > loader.priority) {
                break;
            }
        }
        return true;
    }

    public abstract boolean hasAvailableAd();

    /**
     * The base class returns null, so callers must handle a null strategy.
     */
    public LoadStrategy getLoadStrategy() {
        return null;
    }

    /**
     * checkAndStart calls this once the chain passes detectCycle.
     */
    public abstract void startLoading();

    public abstract void onLoaderFailed(AdLoader loader);

    public abstract void onAllFailed();

    /**
     * obtainLoader calls this with true.
     */
    protected abstract AdLoader nextLoader(boolean z);

    public abstract void show(Activity activity, int index);

    public abstract void onLoaderFilled(AdLoader loader);
}
