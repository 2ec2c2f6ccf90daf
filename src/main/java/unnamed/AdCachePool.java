/*
 * Keeps ad loaders in ordered sets, one per pool id, inside a concurrent map, and hands them out
 * to requesters. addLoader and addLoaders insert entries and then call trimToLimit to cap a set's
 * size. takeLoader, takeLoaders and containsLoader first call removeExpired, which purges
 * timed-out and discarded entries, and then walk the set in its sorted order. pickBestLoader
 * breaks ties between entries of equal price by the requested slot and source ids. Each removal is
 * reported through reportStatistics, and a timed-out loader goes through releaseLoader, which may
 * pass it a replacement. onPoolEmpty is an empty hook that subclasses can override to react when a
 * purge leaves a set empty.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

// AdCachePool - base class for ad cache pools
public abstract class AdCachePool {

    /**
     * Base path; the constructor that takes a name appends a decoded piece and then that name to
     * it.
     */
    public String poolPath = StringDecoder.decode("");
    /**
     * When true, trimToLimit returns at once, so sets can grow past the strategy's cache limit.
     */
    public boolean trimDisabled = false;
    /**
     * Maps a pool id to a ConcurrentSkipListSet ordered by AdCacheEntry's own ordering. Its
     * iterators are weakly consistent, so entries can be removed while the set is being walked
     * without a ConcurrentModificationException. ConcurrentHashMap throws on null keys, so every
     * get or containsKey needs a non-null pool id.
     */
    public final Map<String, NavigableSet<AdCacheEntry>> cacheSets = new ConcurrentHashMap();

    public AdCachePool() {
    }

    public AdCachePool(String name) {
        poolPath = poolPath + StringDecoder.decode("") + name;
    }

    /**
     * This strategy switch also gates releaseLoader and decides whether usable loaders are held
     * back for sharing in takeLoader and pickBestLoader.
     */
    public boolean isPoolSharingEnabled() {
        return AdStrategyManager.Holder.INSTANCE.isSwitchEnabled();
    }

    /**
     * Read-only lookup that removes nothing. It returns the first entry, in set order, that is not
     * timed out, whose loader is not discarded and whose adPosId equals slotId. A loaderType of 1
     * asks for a loader that is ready or came from cache. Any other value asks for one that is
     * neither, so a ready loader is skipped when loaderType is 2.
     */
    public AdLoader findLoader(String poolName, String slotId, int loaderType) {
        if (slotId == null || !this.cacheSets.containsKey(poolName)) {
            return (AdLoader) null;
        }

        NavigableSet<AdCacheEntry> navigableSet = this.cacheSets.get(poolName);

        if (navigableSet == null) {
            return (AdLoader) null;
        }

        Iterator<AdCacheEntry> it = navigableSet.iterator();

        while (it.hasNext()) {
            AdCacheEntry entry = it.next();
            if (!entry.isTimedOut()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.discarded && slotId.equals(loader.adPosId)) {
                    boolean matched = false;
                    if (loaderType == 1) {
                        matched = loader.isReady() || loader.isFromCache();
                    } else {
                        matched = (!loader.isReady()) && (!loader.isFromCache());
                    }

                    if (matched) {
                        return loader;
                    }
                }
            }
        }

        return (AdLoader) null;
    }

    /**
     * Removes timed-out and discarded entries from one set. A timed-out entry is released against
     * a backup loader and reported with reason 1. A discarded entry that has not timed out is only
     * reported, with reason 2.
     */
    public void removeExpired(NavigableSet<AdCacheEntry> navigableSet) {
        boolean toRemove = false;
        int poolIndex = -1;
        Iterator<AdCacheEntry> itr = navigableSet.iterator();

        while (itr.hasNext()) {
            AdCacheEntry entry = itr.next();
            AdLoader loader = entry.loader;
            // Holds the poolIndex of the last visited entry, which is what onPoolEmpty receives.
            // Every entry must therefore carry a non-null loader.
            poolIndex = loader.poolIndex;

            if (entry.isTimedOut()) {
                // remove returns false when another thread already took the entry, so each entry
                // is released and reported at most once.
                boolean removed = navigableSet.remove(entry);

                if (removed) {
                    AdCacheEntry backupEntry = null;
                    Iterator candidatesKeysIterator = this.cacheSets.keySet().iterator();
                    String shareCacheKey = "";
                    if (entry.loader.handler != null) {
                        StringBuilder sb = new StringBuilder();
                        String prefix = StringDecoder.decode("");
                        shareCacheKey = sb.append(prefix).append(entry.loader.handler.getAdCodeSharePoolCacheKey()).toString();
                    }

                    String highPoolKey = "";
                    if (entry.loader.handler != null) {
                        StringBuilder sb = new StringBuilder();
                        String prefix = StringDecoder.decode("");
                        highPoolKey = sb.append(prefix).append(entry.loader.handler.getHighEcpmPoolCacheKey()).toString();
                    }

                    String normalKey = "";
                    if (entry.loader.handler != null) {
                        normalKey = entry.loader.handler.getNormalCacheKey();
                    }

                    // Pick the best head entry among the pools this loader belongs to
                    try {
                        while (candidatesKeysIterator.hasNext()) {
                            String candidatePoolKey = (String) candidatesKeysIterator.next();
                            // Only pools whose key equals the loader's shared-pool key, high-ecpm
                            // key or normal key can supply a backup. The current set may be among
                            // them.
                            if (!candidatePoolKey.equals(shareCacheKey) && !candidatePoolKey.equals(highPoolKey) && !candidatePoolKey.equals(normalKey)) {
                                continue;
                            }
                            NavigableSet candidatesSet = this.cacheSets.get(candidatePoolKey);
                            if (candidatesSet != null && candidatesSet.size() != 0) {
                                if (backupEntry == null) {
                                    backupEntry = (AdCacheEntry) candidatesSet.first();
                                } else {
                                    AdCacheEntry candidatesFirst = (AdCacheEntry) candidatesSet.first();

                                    // The head entry with the higher getRank wins, and on equal
                                    // rank the pool visited first is kept. For example, heads
                                    // ranked 3 and then 5 leave the rank-5 head as the backup.
                                    if (backupEntry.loader.getRank() < candidatesFirst.loader.getRank()) {
                                        backupEntry = candidatesFirst;
                                    }
                                }
                            }
                        }
                    } catch (NoSuchElementException e) {

                    }

                    AdLoader backupLoader = (AdLoader) null;
                    if (backupEntry != null) {
                        backupLoader = backupEntry.loader;
                    }

                    this.releaseLoader(entry.loader, backupLoader);
                    this.reportStatistics(loader, 1);
                    toRemove = true;
                }
            } else {
                if (loader.discarded) {
                    boolean removed = navigableSet.remove(entry);
                    if (removed) {
                        this.reportStatistics(loader, 2);
                        toRemove = true;
                    }
                }
            }
        }

        // Fires only if this call removed something and the set is now empty, so a set that was
        // already empty does not trigger the hook.
        if (toRemove && (navigableSet.size() == 0)) {
            this.onPoolEmpty(poolIndex);
        }

    }

    public void onPoolEmpty(int index) {
    }

    /**
     * Builds a text listing of the pool key followed by each entry's loaderName. If the pool is
     * absent, only the decoded starting text is returned. reportStatistics attaches this text to
     * the ad bean.
     */
    public String describePool(String pool) {
        StringBuilder result = new StringBuilder(StringDecoder.decode(""));

        NavigableSet navigableSet = this.cacheSets.get(pool);

        if (navigableSet != null) {
            result.append(StringDecoder.decode("")).append(pool).append(StringDecoder.decode(""));

            Iterator<AdCacheEntry> itr = navigableSet.iterator();

            while (itr.hasNext()) {
                AdCacheEntry entry = itr.next();
                StringUtils2.append(result, entry.loader.loaderName, "");
            }
        }

        return result.toString();
    }

    /**
     * Purges the set first, so expired entries never count. For a pool whose id has the whitelist
     * prefix and a posId on the whitelist, it needs an entry matching posId by slot id or sourceId
     * by source id, and that entry must be either force-checked or not usable. Otherwise
     * forceCheck alone returns true for any non-empty set, and without it some loader must have
     * status above 0.
     */
    public boolean containsLoader(String adPoolId, String posId, String sourceId, boolean forceCheck) {
        if (adPoolId == null) {
            return false;
        }

        if (!this.cacheSets.containsKey(adPoolId)) {
            return false;
        }

        NavigableSet<AdCacheEntry> navigableSet = this.cacheSets.get(adPoolId);

        if ((navigableSet != null) && (!navigableSet.isEmpty())) {
            removeExpired(navigableSet);
        }

        if ((navigableSet == null) || (navigableSet.isEmpty())) {
            return false;
        }

        // Stays false for pools outside the prefix, which sends them to the looser check that
        // follows.
        boolean threeIds;
        if (adPoolId.startsWith(StringDecoder.decode(""))) {
            threeIds = AdStrategyManager.Holder.INSTANCE.isInWhiteList(posId);
        } else {
            threeIds = false;
        }

        if (threeIds) {
            Iterator<AdCacheEntry> itr = navigableSet.iterator();

            while (itr.hasNext()) {
                AdCacheEntry entry = itr.next();
                AdLoader loader = entry.loader;

                if ((forceCheck || (!this.isUsable(loader))) &&
                        ((!TextUtils.isEmpty(loader.adSlotId) && loader.adSlotId.equals(posId)) || (!TextUtils.isEmpty(loader.adSourceId) && loader.adSourceId.equals(sourceId)))) {
                    return true;
                }
            }

        } else {
            if (forceCheck) {
                return true;
            } else {

                Iterator<AdCacheEntry> itr = navigableSet.iterator();

                while (itr.hasNext()) {
                    AdCacheEntry entry = itr.next();

                    if (entry.loader.status > 0) {
                        return true;
                    }

                }
            }
        }

        return false;
    }

    /**
     * Merges entries into the pool's set and skips any entry found in exclusions. It then trims
     * using the first loader of the input set, and finally empties the caller's loaders set, which
     * it treats as consumed.
     */
    public void addLoaders(String pool, Set<AdCacheEntry> loaders, Set<AdCacheEntry> exclusions) {
        StringDecoder.decode("");

        if ((loaders != null) && (!loaders.isEmpty())) {

            NavigableSet<AdCacheEntry> navigableSet = this.cacheSets.get(pool);
            if (navigableSet == null) {
                navigableSet = new ConcurrentSkipListSet();
                this.cacheSets.put(pool, navigableSet);
            }

            // With no exclusions everything is added at once. Trimming still runs even if every
            // entry was already present.
            if ((exclusions == null) || (exclusions.size() == 0)) {
                navigableSet.addAll(loaders);
                this.trimToLimit(navigableSet, loaders.iterator().next().loader);
                loaders.clear();
                return;
            }

            Iterator<AdCacheEntry> itr = loaders.iterator();

            while (itr.hasNext()) {
                AdCacheEntry entry = itr.next();

                if (!exclusions.contains(entry)) {
                    navigableSet.add(entry);
                }

            }

            // Trimming runs even when all entries were excluded, so an oversized set can still
            // shrink here.
            this.trimToLimit(navigableSet, loaders.iterator().next().loader);

            loaders.clear();

            return;
        } else {

            return;
        }
    }

    /**
     * Returns one loader for a request, or null. The choice follows set order, filtered by the
     * whitelist and tie-broken by pickBestLoader. The chosen loader stays in the set, and it is
     * marked used unless the request's loaded flag is set.
     */
    public AdLoader takeLoader(AdRequestInfo requestInfo) {
        String adPoolId = requestInfo.adPoolId;
        boolean fetchSilently = requestInfo.loaded;
        String posId = requestInfo.id;
        String sourceId = requestInfo.tag;
        AdLoader loader = requestInfo.loader;
        boolean failed = requestInfo.failed;
        boolean isEcpmMode = requestInfo.filled;
        if (!cacheSets.containsKey(adPoolId)) {
            return null;
        }
        NavigableSet<AdCacheEntry> navigableSet = cacheSets.get(adPoolId);
        if (navigableSet == null || navigableSet.isEmpty()) {
            return null;
        }
        // The size before purging is compared with the size afterwards, so removals made inside
        // removeExpired still let onPoolEmpty fire at the end.
        int originalQueueSize = navigableSet.size();
        removeExpired(navigableSet);
        if (navigableSet.isEmpty()) {
            return null;
        }
        boolean isWhiteSlot = false;
        // A whitelisted posId restricts the candidates to entries whose slot id equals posId or
        // whose source id equals sourceId.
        if (adPoolId.startsWith(StringDecoder.decode(""))) {
            isWhiteSlot = AdStrategyManager.Holder.INSTANCE.isInWhiteList(posId);
        }
        boolean reportChanged = false;
        int poolIndex = -1;
        boolean reportFailed = false;

        int curQueueSize = navigableSet.size();
        if (curQueueSize < originalQueueSize) {
            reportChanged = true;
        }
        Iterator<AdCacheEntry> itr = navigableSet.iterator();

        while (itr.hasNext()) {
            AdCacheEntry entry = itr.next();
            AdLoader loaderWrapper = entry.loader;
            boolean onWhiteListFilter = false;
            if (isWhiteSlot) {
                onWhiteListFilter = !TextUtils.isEmpty(loaderWrapper.adSlotId) && loaderWrapper.adSlotId.equals(posId);
                // Since && binds tighter than ||, this reads as already-matched or (non-empty
                // source id and equal to sourceId).
                if (onWhiteListFilter || !TextUtils.isEmpty(loaderWrapper.adSourceId)
                        && loaderWrapper.adSourceId.equals(sourceId)) {
                    onWhiteListFilter = true;
                }
            }
            if (isWhiteSlot && !onWhiteListFilter) {
                continue;
            }
            poolIndex = loaderWrapper.poolIndex;
            if (entry.isTimedOut()) {
                this.reportStatistics(loaderWrapper, 1);
                itr.remove();
                reportChanged = true;
                this.releaseLoader(loaderWrapper, (AdLoader) null);
            } else if (loaderWrapper.discarded) {
                this.reportStatistics(loaderWrapper, 2);
                itr.remove();
                reportChanged = true;
            } else {
                // Outside ecpm mode with sharing on, usable loaders are skipped so that they stay
                // available to the shared pool.
                boolean isShareCache = !isEcpmMode && this.isPoolSharingEnabled() && this.isUsable(loaderWrapper);

                if (isShareCache) {
                    continue;
                }
                AdCacheEntry newEntry = this.pickBestLoader(requestInfo, entry, navigableSet);
                AdLoader newLoader = newEntry.loader;
                // For a failed request, a valid cached pick is skipped. If the pick is the
                // request's own loader, reportFailed is set instead of reporting.
                if (failed) {
                    boolean isValid = AdCache2.isCacheValid(newLoader);
                    if (isValid) {

                        if (loader != null && newLoader == loader) {
                            reportFailed = true;
                            continue;
                        }

                        ReportHelper.reportAdFailure(newLoader.getStatisticsAdBean(), 1);
                        continue;
                    } else {
                        // Once a pick turns out invalid, a failure is reported for the request's
                        // own loader, but only if it was skipped earlier and differs from the
                        // pick.
                        if (reportFailed && newLoader != loader) {
                            ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
                        }
                    }
                }

                if (!fetchSilently) {
                    newLoader.markUsed();
                }
                // The predicted ecpm is reset to -1.0 on every loader handed out here.
                newLoader.getStatisticsAdBean().predictEcpm = -1.0;
                return newLoader;
            }
        }
        // Reached only when no loader was returned. The hook fires if entries were removed and the
        // set ended empty.
        if (reportChanged && navigableSet.size() == 0) {
            this.onPoolEmpty(poolIndex);
        }
        return null;
    }

    /**
     * Returns a two-slot array, with null for any slot that stays unfilled. The two array
     * variables point to the same array. Up to two valid entries are taken in set order, and then
     * pickBestLoader may reorder or replace them.
     */
    public AdLoader[] takeLoaders(AdRequestInfo requestInfo) {
        String adPoolId = requestInfo.adPoolId;
        boolean fetchSilently = requestInfo.loaded;
        String posId = requestInfo.id;
        String sourceId = requestInfo.tag;
        AdLoader loader = requestInfo.loader;
        boolean failed = requestInfo.failed;
        AdLoader[] exposedSharedLoaders = new AdLoader[2];
        AdLoader[] bestEcpmLoaders = exposedSharedLoaders;
        if (!cacheSets.containsKey(adPoolId)) {
            return exposedSharedLoaders;
        }
        NavigableSet<AdCacheEntry> navigableSet = cacheSets.get(adPoolId);
        int validSharedLoaders = 0;
        AdCacheEntry lastValidEntry = null;
        if (navigableSet == null || navigableSet.isEmpty()) {
            return exposedSharedLoaders;
        }
        removeExpired(navigableSet);
        if (navigableSet.isEmpty()) {
            return exposedSharedLoaders;
        }
        // Stops after two loaders are collected, so later timed-out or discarded entries stay in
        // the set until another purge.
        for (Iterator<AdCacheEntry> itr = navigableSet.iterator(); itr.hasNext()
                && validSharedLoaders < 2; ) {
            AdCacheEntry entry = itr.next();
            AdLoader candidate = entry.loader;
            if (entry.isTimedOut()) {
                itr.remove();
                this.releaseLoader(candidate, (AdLoader) null);
                continue;
            }
            if (candidate.discarded) {
                itr.remove();
                continue;
            }

            // As in takeLoader, a failed request skips valid cached loaders. A failure is reported
            // for each skipped loader other than the request's own.
            if (failed) {
                boolean isValid = AdCache2.isCacheValid(candidate);
                if (isValid) {
                    if (loader != null && candidate == loader) {

                        continue;
                    }
                    ReportHelper.reportAdFailure(candidate.getStatisticsAdBean(), 1);
                    continue;
                }
            }
            candidate.getStatisticsAdBean().predictEcpm = -1.0;
            AdLoader[] adLoaderArr = bestEcpmLoaders;
            int i = validSharedLoaders + 1;
            adLoaderArr[validSharedLoaders] = candidate;
            validSharedLoaders = i;
            lastValidEntry = entry;
        }
        // Tie-breaking is tried only if a slot id or source id was requested. It is keyed on the
        // price of the last collected loader.
        if (validSharedLoaders > 0 && (!TextUtils.isEmpty(posId) || !TextUtils.isEmpty(sourceId))) {
            AdCacheEntry newEntry = this.pickBestLoader(requestInfo, lastValidEntry, navigableSet);
            AdLoader newLoader = newEntry.loader;
            if (validSharedLoaders == 2) {
                AdLoader cacheLoader1 = bestEcpmLoaders[0];
                AdLoader cacheLoader2 = bestEcpmLoaders[1];
                // A better loader from outside the pair goes to the front when the pair has equal
                // prices, and then the old second is dropped. Otherwise it replaces the second
                // slot. For example, with prices 5.0 and 5.0 and a best entry X, the result is [X,
                // first].
                if (!(newLoader == cacheLoader1 || newLoader == cacheLoader2)) {
                    if (cacheLoader1.getPrice() == cacheLoader2.getPrice()) {
                        bestEcpmLoaders[0] = newLoader;
                        bestEcpmLoaders[1] = cacheLoader1;
                    } else {
                        bestEcpmLoaders[1] = newLoader;
                    }
                } else if (cacheLoader1.getPrice() == cacheLoader2.getPrice() && cacheLoader2 == newLoader) {
                    AdLoader temp = bestEcpmLoaders[0];
                    bestEcpmLoaders[0] = bestEcpmLoaders[1];
                    bestEcpmLoaders[1] = temp;
                }
            } else {
                // With one collected loader, the tie-break winner takes its place.
                bestEcpmLoaders[0] = newLoader;
            }
        }
        if (!fetchSilently) {
            for (AdLoader item : bestEcpmLoaders) {
                if (item != null) {
                    item.markUsed();
                }
            }
        }
        return bestEcpmLoaders;
    }

    /**
     * Ignores a loader that is null, inactive or discarded. Flags are set by handler mode, with 4,
     * 8, 16 and 32 used as given. Loaders filling the high-ecpm or bottom pool are added without
     * trimming. After insertion, sortIndex is renumbered along the set order.
     */
    public void addLoader(String adPoolId, AdLoader loader) {
        NavigableSet<AdCacheEntry> navigableSet;
        if (loader == null) {
            return;
        }
        if (!loader.isActive()) {
            return;
        }
        if (loader.discarded) {
            return;
        }
        boolean add = true;
        XYAdHandler normalHandler = loader.handler;
        if (normalHandler != null) {
            if (normalHandler.isFillVAdPosIdCacheMode() || normalHandler.isLoadVAdPosIdHostRequest()) {
                loader.addFlag(4);
            } else if (normalHandler.isFillHighEcpmPoolMode()) {
                loader.removeFlag(16);
                loader.removeFlag(32);
                loader.addFlag(8);
                add = false;
            } else if (normalHandler.isFillBottomAdPoolMode()) {
                loader.removeFlag(8);
                loader.removeFlag(16);
                loader.addFlag(32);
                add = false;
            }
        }
        // State is reset before the entry is stored, so it is never visible in the set with its
        // old state.
        loader.resetState();
        if (this.cacheSets.containsKey(adPoolId)) {
            NavigableSet<AdCacheEntry> navigableSet2 = this.cacheSets.get(adPoolId);
            navigableSet = navigableSet2 == null ? new ConcurrentSkipListSet<AdCacheEntry>() : navigableSet2;
        } else {
            NavigableSet<AdCacheEntry> navigableSet3 = new ConcurrentSkipListSet();
            this.cacheSets.put(adPoolId, navigableSet3);
            navigableSet = navigableSet3;
        }
        // elapsedRealtime is monotonic and not affected by wall-clock changes, which keeps
        // time-based comparisons of loadTime steady.
        navigableSet.add(new AdCacheEntry(loader, SystemClock.elapsedRealtime()));
        if (add) {
            this.trimToLimit(navigableSet, loader);
        }
        // Numbering starts at 1 for a normal-mode handler whose loader has bid info, and at 0
        // otherwise. Three entries in the first case get 1, 2 and 3.
        int index = normalHandler == null || !normalHandler.isNormalMode() || loader.getBidInfo() == null ? 0 : 1;
        Iterator<AdCacheEntry> itr = navigableSet.iterator();
        while (itr.hasNext()) {
            itr.next().loader.sortIndex = index;
            index++;
        }
        // Re-stores the set, so the map holds the very set that was just modified.
        this.cacheSets.put(adPoolId, navigableSet);
    }

    /**
     * Sends a cache-removal report. Reason 1 comes from timed-out removals and reason 2 from
     * discarded ones. When the handler's cache key is non-empty, the pool listing is attached
     * first.
     */
    public final void reportStatistics(AdLoader loader, int reason) {
        AdPosition statisticsAdBean = loader.getStatisticsAdBean();
        XYAdHandler handler = loader.handler;
        String cacheKey;
        if (handler != null) {
            cacheKey = handler.getCacheKey();
        } else {
            cacheKey = null;
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            statisticsAdBean.cachePoolInfo = describePool(cacheKey);
        }
        ReportHelper.reportCacheRemoval(statisticsAdBean, cacheKey, reason, loader.loaderName);
    }

    /**
     * Returns the map's own set, not a copy, so the caller's changes alter the pool. It returns
     * null for a null or unknown pool.
     */
    public Set<AdCacheEntry> getLoaders(String pool) {
        if (pool == null) {
            return null;
        } else if (this.cacheSets.containsKey(pool)) {
            NavigableSet<AdCacheEntry> navigableSet = (NavigableSet) this.cacheSets.get(pool);
            return navigableSet;
        } else {
            return null;
        }
    }

    /**
     * When a slot id or source id is given, the set is walked from its head. Each eligible entry
     * with the same price as currentEntry is collected. The walk stops at the first eligible entry
     * whose price differs. Timed-out, discarded and held-back shared entries are not eligible, and
     * neither are valid cached ones on a failed request. If nothing matches, currentEntry is
     * returned unchanged.
     */
    public final AdCacheEntry pickBestLoader(AdRequestInfo requestInfo, AdCacheEntry currentEntry, NavigableSet<AdCacheEntry> navigableSet) {
        String adPosId = requestInfo.id;
        String sourceId = requestInfo.tag;
        boolean isEcpmMode = requestInfo.filled;
        boolean failed = requestInfo.failed;

        if (!TextUtils.isEmpty(adPosId) || !TextUtils.isEmpty(sourceId)) {
            ArrayList<AdCacheEntry> temps = new ArrayList();
            double currentEcpm = currentEntry.loader.getPrice();
            Iterator<AdCacheEntry> itr = navigableSet.iterator();

            // Collect entries that share the current entry's price
            while (itr.hasNext()) {
                AdCacheEntry entry = itr.next();
                AdLoader otherLoader = entry.loader;
                if (otherLoader != null) {

                    if (((entry.isTimedOut()) || otherLoader.discarded) || (entry == currentEntry)) {
                        continue;
                    }
                    if (!(isEcpmMode) && this.isPoolSharingEnabled() && this.isUsable(otherLoader)) {
                        continue;
                    } else if (failed && AdCache2.isCacheValid(otherLoader)) {

                        continue;
                    } else {
                        if (currentEcpm != otherLoader.getPrice()) {
                            break;
                        }
                        if (temps.size() == 0) {
                            // currentEntry joins the list once, alongside its first peer, so the
                            // list is either empty or holds at least two entries.
                            temps.add(currentEntry);
                        }
                        temps.add(entry);
                    }
                }
            }

            int N = temps.size();
            if (N > 0) {
                // ItemOrderComparator ranks the peers against the requested ids, and the first
                // entry after sorting is returned.
                Collections.sort(temps, new ItemOrderComparator(adPosId, sourceId));
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
                Iterator itr2 = temps.iterator();
                while (itr2.hasNext()) {
                    AdCacheEntry entry = (AdCacheEntry) itr2.next();
                    String slotId = entry.loader.adSlotId;
                    String sid = entry.loader.adSourceId;
                    String loaderName = entry.loader.loaderName;
                    String aloderConfigId = entry.loader.getAdSourceInfo().getSourceType();
                    entry.loader.getRank();
                }

                AdCacheEntry bestEntry = temps.get(0);

                adPosId = bestEntry.loader.adSlotId;
                currentEntry = bestEntry;
            }
        }

        return currentEntry;
    }

    /**
     * First tries removing a fresh entry built for the loader, which succeeds only if the set
     * treats it as equal to the stored one. Otherwise it copies the set, drops the entry holding
     * this exact loader object and puts a new set into the map. A set obtained earlier from
     * getLoaders then no longer reflects the pool.
     */
    public void removeLoader(String adPoolId, AdLoader loader) {
        if (adPoolId == null) {
            return;
        }
        if (this.cacheSets.containsKey(adPoolId)) {
            NavigableSet navigableSet = this.cacheSets.get(adPoolId);
            if (!navigableSet.isEmpty()) {
                AdCacheEntry entry = new AdCacheEntry(loader, SystemClock.elapsedRealtime());
                boolean removed = navigableSet.remove(entry);

                if (!removed) {
                    entry = null;
                    ArrayList<AdCacheEntry> tempList = new ArrayList(navigableSet);
                    Iterator cacheEntryIterator = tempList.iterator();
                    while (cacheEntryIterator.hasNext()) {
                        AdCacheEntry listItem = (AdCacheEntry) cacheEntryIterator.next();
                        if (listItem.loader == loader) {
                            entry = listItem;
                            break;
                        }
                    }
                    if (entry != null) {
                        tempList.remove(entry);
                    }
                    ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = new ConcurrentSkipListSet(tempList);
                    this.cacheSets.put(adPoolId, concurrentSkipListSet);
                }
            }
        }
    }

    /**
     * Usable means status 0 and not locked. A null loader is never usable.
     */
    public boolean isUsable(AdLoader loader) {
        return loader != null && loader.status == 0 && !loader.locked;
    }

    /**
     * Runs only when the set exceeds cacheLimit, which defaults to 3 when the configured value is
     * below 1. Non-critical entries are always kept. Critical ones are purged if timed out and
     * kept if busy or discarded. The rest are sorted by PRIORITY, and the top limitSize are kept.
     * An entry beyond that survives only if it is a success loader or has failures.
     */
    public final void trimToLimit(NavigableSet<AdCacheEntry> entries, AdLoader adLoader) {
        if (trimDisabled) {
            return;
        }
        if (entries.size() < 1) {
            return;
        }
        if (adLoader == null) {
            // With no loader given, the head's loader supplies the handler used in the success
            // check.
            adLoader = entries.first().loader;
        }
        int limitSize = AdStrategyManager.Holder.INSTANCE.cacheLimit;
        if (limitSize < 1) {
            limitSize = 3;
        }
        if (entries.size() > limitSize) {
            NavigableSet<AdCacheEntry> newEntries = new ConcurrentSkipListSet();

            int oldSize = entries.size();
            AdCacheEntry first = entries.first();
            ArrayList<AdCacheEntry> entriesToSort = new ArrayList();
            Iterator<AdCacheEntry> itr = entries.iterator();
            while (itr.hasNext()) {
                AdCacheEntry entry = itr.next();
                AdLoader localLoader = entry.loader;
                if (!localLoader.isCritical()) {
                    newEntries.add(entry);
                } else {
                    if (entry.isTimedOut()) {
                        entries.remove(entry);

                        releaseLoader(localLoader, first.loader);
                    } else if (localLoader.status != 0 || localLoader.discarded) {
                        newEntries.add(entry);
                    } else {
                        entriesToSort.add(entry);
                    }
                }
            }
            Collections.sort(entriesToSort, AdLoaderOrder.PRIORITY);

            int originSize = entriesToSort.size();
            if (entriesToSort.size() > limitSize) {

                originSize = 0;
                for (AdCacheEntry entry : entriesToSort) {
                    originSize++;
                    if (originSize <= limitSize) {
                        newEntries.add(entry);
                    } else {
                        AdLoader localLoader = entry.loader;
                        boolean currentResult = adLoader.handler != null && adLoader.handler.isSuccessLoader(localLoader);
                        boolean backupResult = localLoader.backupHandler != null && localLoader.backupHandler.isSuccessLoader(localLoader);
                        // For example, with a limit of 3 and five idle critical entries that have
                        // no success and no failures, the two lowest-priority entries are removed
                        // and released.
                        if (currentResult || backupResult || localLoader.failCount > 0) {
                            newEntries.add(entry);

                        } else {
                            entries.remove(entry);

                            releaseLoader(localLoader, first.loader);
                        }
                    }
                }
            } else {
                newEntries.addAll(entriesToSort);
            }
            if (newEntries.size() > 0) {
                // The contents are replaced in place, so references to this set elsewhere stay
                // valid.
                if (newEntries.size() != entries.size()) {
                    entries.clear();
                    entries.addAll(newEntries);
                }
            }
            if (AppBootstrap2.isDebug()) {
                Iterator<AdCacheEntry> itr2 = entries.iterator();
                while (itr2.hasNext()) {
                    AdCacheEntry entry = itr2.next();
                    AdLoader loader = entry.loader;

                    String slotId = loader.adSlotId;

                    int hashCode = entry.hashCode();
                    long cacheTime = (SystemClock.elapsedRealtime() - entry.loadTime) / 1000;

                    loader.getRank();

                }
            }
        }
    }

    /**
     * Acts only when the strategy switch is on and the loader's status is 0. A ready loader that
     * has a handler is then passed to replaceWith with other, or with itself when other is null.
     */
    public final void releaseLoader(AdLoader loader, AdLoader other) {
        if (!AdStrategyManager.Holder.INSTANCE.isSwitchEnabled()) {

            String adSourceInfo = loader.getAdSourceInfo().getSourceType();
            double ecpm = loader.getPrice();
            return;
        }

        if (loader == null || loader.status != 0) {

            String adSourceInfo = loader.getAdSourceInfo().getSourceType();
            double ecpm = loader.getPrice();
            return;
        }

        if (loader.handler != null) {
            String str = AdLoaderReporter.TAG;
            if (other == null) {
                other = loader;
            }
            if (loader.isReady()) {
                loader.replaceWith(other);

            }
        }

        String adSourceInfo = loader.getAdSourceInfo().getSourceType();
        double ecpm = loader.getPrice();
    }


    /**
     * Each field holds a single shared implementation instance. It is created when this nested
     * class is first initialised.
     */
    public static class SharedInstances {

        public static final StartupGate2 poolPolicy = new PoolCacheManager();
        public static final AdLoaderProvider poolSettings = new AdLoaderManager();
        public static final BeginMarker poolTools = new AdCacheManager();
        public static final StartupGate poolRules = new AdPoolImpl();

    }
}
