/*
 * Chooses, for each ad position, one cached ad entry from two shared cache pool sources. The
 * constructor builds a chain of three filters (entry state, price threshold and age) and a merged
 * selector over both pool sources. select takes a filter such as chainedFilter and returns a map
 * keyed by numeric position id. Each pool source takes at most the first accepted entry of every
 * pool. The merged selector then keeps the higher-eCPM entry per position, breaks ties by pending
 * state or load time, and drops pending entries when noSmartReplace is set.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;

public class AdCandidateSelector
{
    /**
     * Set once, when the class is initialized, from StringDecoder.
     */
    public static final String LOG_TAG = StringDecoder.decode("");

    /**
     * Outermost link of the filter chain, so one accept call on it runs all three filters.
     */
    public final Filter chainedFilter;

    /**
     * Merges PoolSelector and SecondaryPoolSelector results, keeping one entry per position id.
     */
    public final SelectionStrategy selector;


    public final AdMonitorHost settings;

    /** The loader's position id as a number (0 when it is none). */
    static int posId(AdLoader loader) {
        // Any runtime failure maps to 0, so a null loader, a null id or text such as "abc" all
        // give 0, while "1002" gives 1002; entries with unparsable ids therefore share position
        // key 0.
        try { return Integer.parseInt(loader.positionId); } catch (RuntimeException e) { return 0; }
    }


    public AdCandidateSelector(AdMonitorHost adOptions)
    {
        this.settings = adOptions;

        // Built inside-out, so StateFilter ends up outermost. Its accept calls ThresholdFilter,
        // which calls AgeFilter, so the age check runs first and an earlier rejection skips the
        // later checks.
        Filter chain;
        chain = new AgeFilter(null);
        chain = new ThresholdFilter(chain);
        chain = new StateFilter(chain);
        this.chainedFilter = chain;

        SelectionStrategy selectionStrategy;

        // Listed first in the merged selector, so on equal eCPM with noSmartReplace set, its entry
        // is the one kept.
        selectionStrategy = new PoolSelector();

        // Strategy order matters: the first strategy's entries seed the merged map and later ones
        // must beat or tie them.
        selector = new MergedSelector(new SelectionStrategy[]{
                selectionStrategy /* pool selector */, new SecondaryPoolSelector()
        });
    }


    /**
     * Subclasses consult next first and run their own check only when next is null or accepts, so
     * a rejection anywhere down the chain is passed straight up.
     */
    public abstract static class BaseFilter implements Filter
    {
        public Filter next;

        public BaseFilter(Filter next)
        {
            this.next = next;
        }

        /**
         * Returns the current ad config data, or null when no config is available.
         */
        public AdConfig2.AdConfigData getConfig()
        {
            // Yields null when no config is loaded; callers then fall back to defaults or reject.
            return AdPositionCache.loadAdConfig() != null ? AdPositionCache.loadAdConfig().adConfigData : null;
        }
    }


    public static final class AgeFilter extends BaseFilter
    {
        public AgeFilter(Filter next)
        {
            super(null);
        }

        @Override
        public boolean accept(AdCacheEntry entry)
        {
            // When the next filter rejects, the age checks below are skipped and false is returned
            // at once.
            boolean nextFilter = next == null || next.accept(entry);
            boolean thisFilter;
            if (nextFilter)
            {
                // Without config the limit defaults to 10 minutes.
                int timeoutMinutes = getConfig() != null ? getConfig().cacheMinutes : 10;

                final long entryLoadTime = entry.loadTime;
                // Age in milliseconds against the monotonic since-boot clock, which only makes
                // sense if loadTime was taken from the same clock.
                final long entryAge = SystemClock.elapsedRealtime() - entryLoadTime;
                final int entryPosId = posId(entry.loader);
                final String entryAdName = entry.loader.adName;

                // A timed-out entry is rejected whatever its age.
                if (entry.isTimedOut())
                {
                    thisFilter = false;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Integer division truncates, e.g. 125400 ms gives 125 s.
                    long entryAgeInSeconds = entryAge / 1000;
                    StringDecoder.decode("");
                }
                else
                {
                    // Minutes become milliseconds in long arithmetic, since 60000L widens the
                    // product; 10 minutes gives 600000 ms.
                    thisFilter = entryAge >= timeoutMinutes * 60000L;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    long entryAgeInSeconds = entryAge / 1000;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode(thisFilter ? "" : "");
                }
            }
            else
            {
                thisFilter = nextFilter;
            }
            return thisFilter;
        }
    }


    public static final class ThresholdFilter extends BaseFilter
    {
        public ThresholdFilter(Filter next)
        {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry)
        {
            // Same short-circuit as the other filters: the threshold lookup runs only after the
            // next filter accepts.
            boolean nextFilter = next == null || next.accept(entry);
            boolean isCandidate_pre = false;
            if (nextFilter)
            {
                int positionid = posId(entry.loader);
                // eCPM of the loader, compared against the configured minimum for its position.
                double bid = entry.loader.getEcpm();

                // A missing config or threshold list leaves thresholdIndex at 0, which rejects the
                // entry below.
                List<AdConfig2.PriceThreshold> thresholds = getConfig() != null ? getConfig().priceThresholds : null;
                int thresholdIndex = 0;
                if (thresholds != null)
                {
                    // Only the first threshold whose positionId matches is used, because of the
                    // break; later duplicates for the same position are ignored.
                    for (AdConfig2.PriceThreshold threshold : thresholds)
                    {
                        if (positionid == threshold.positionId)
                        {
                            // Works as a found flag, not as a list index.
                            thresholdIndex = 1;
                            // The bound is inclusive, e.g. with minEcpm 5.0 a bid of 5.0 passes
                            // and 4.9 fails.
                            isCandidate_pre = bid >= threshold.minEcpm;
                            String adName = entry.loader.adName;

                            StringUtils2.newDecodedBuilder("")
                                    .append(StringDecoder.decode(""))
                                    .append(positionid)
                                    .append(StringDecoder.decode(""))
                                    .append(adName)
                                    .append(StringDecoder.decode(""))
                                    .append(bid)
                                    .append(StringDecoder.decode(""))
                                    .append(threshold.minEcpm)
                                    .append(StringDecoder.decode(""))
                                    .append(StringDecoder.decode(isCandidate_pre ? "" : ""))
                                    .toString();
                            break;
                        }
                    }
                }
                // Positions without a configured threshold are rejected
                if (thresholdIndex == 0)
                {
                    isCandidate_pre = false;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
            else
            {
                // Reached only when the next filter rejected, so this is always false.
                isCandidate_pre = nextFilter;
            }
            return isCandidate_pre;
        }
    }


    public static final class StateFilter extends BaseFilter
    {
        public StateFilter(Filter next)
        {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry)
        {
            final boolean nextFilter = next == null || next.accept(entry);
            if (nextFilter)
            {
                // Loaders flagged isInvalid are rejected; the rest pass.
                final boolean thisFilter = !entry.loader.isInvalid;
                StringDecoder.decode("");
                StringDecoder.decode("");
                int positionId = posId(entry.loader);
                StringDecoder.decode("");
                String adName = entry.loader.adName;
                StringDecoder.decode("");
                boolean pending = entry.loader.isInvalid;
                StringDecoder.decode("");
                StringDecoder.decode(thisFilter ? "" : "");
                return thisFilter;
            }
            return nextFilter;
        }
    }

    /**
     * Decides whether a cache entry is accepted; filters are chained.
     */
    public interface Filter
    {
        /**
         * Returns false to reject. In the chained filters, false from any link rejects the entry.
         */
        boolean accept(AdCacheEntry entry);
    }

    /**
     * Implementations return at most one entry per position id, keyed by posId of the entry's
     * loader.
     */
    public interface SelectionStrategy
    {
        /**
         * Picks the accepted cache entries of a source, one per position.
         *
         * @param filter         Filter chain used to accept/reject candidates
         * @return Map of currently known candidates keyed by position id
         */
        HashMap<Integer, AdCacheEntry> select(Filter filter, boolean noSmartReplace);
    }


    public static final class SecondaryPoolSelector implements SelectionStrategy
    {
        public SecondaryPoolSelector()
        {
        }

        @Override
        public HashMap<Integer, AdCacheEntry> select(Filter filter, boolean noSmartReplace)
        {
            // Reads pools from the shared poolPolicy, which must be a PoolCacheManager or the cast
            // throws ClassCastException.
            PoolCacheManager pcm = (PoolCacheManager) AdCachePool.SharedInstances.poolPolicy;
            Collection<NavigableSet<AdCacheEntry>> poolsList = pcm.cacheSets.values();
            // An empty pool collection only builds log text; the loops below then return an empty
            // map.
            if (poolsList.size() == 0)
            {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            HashMap<Integer, AdCacheEntry> pickedUpList = new HashMap<>();

            Iterator<NavigableSet<AdCacheEntry>> iterator = poolsList.iterator();
            while (iterator.hasNext())
            {
                // Each pool is walked in its NavigableSet order, so the first accepted entry in
                // that ordering is the one considered.
                NavigableSet pool = iterator.next();
                Iterator adPoolItem = pool.iterator();
                while (adPoolItem.hasNext())
                {
                    AdCacheEntry entry = (AdCacheEntry) adPoolItem.next();
                    // Rejected entries are skipped. Every branch for an accepted entry ends with
                    // break, so each pool contributes at most one entry.
                    if (filter.accept(entry))
                    {
                        int positionId = posId(entry.loader);
                        AdCacheEntry pickedUp = pickedUpList.get(positionId);

                        // With noSmartReplace set, a pending entry replaces any entry an earlier
                        // pool already picked for this position.
                        if (noSmartReplace && entry.pending)
                        {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            entry.loader.getEcpm();
                            StringDecoder.decode("");
                            pickedUpList.put(positionId, entry);
                            break;
                        }
                        else if (pickedUp == null)
                        {
                            // First accepted entry for this position across the pools walked so
                            // far.
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            entry.loader.getEcpm();
                            pickedUpList.put(positionId, entry);
                            break;
                        }
                        // The position is already taken and this entry does not override it, so
                        // the rest of this pool is not examined.
                        break;
                    }
                }
            }

            // Builds one description per picked entry; the returned map is not changed here.
            if (pickedUpList.size() > 0)
            {
                for (Integer positionId : pickedUpList.keySet())
                {
                    AdCacheEntry item = pickedUpList.get(positionId);
                    if (item != null)
                    {
                        AdLoader loader = item.loader;
                        if (loader != null)
                        {
                            StringUtils2.newDecodedBuilder("")
                                    .append(StringDecoder.decode(""))
                                    .append(positionId).append(StringDecoder.decode(""))
                                    .append(loader.adName).append(StringDecoder.decode(""))
                                    .append(loader.getEcpm())
                                    .toString();
                        }
                    }
                }
            }
            else
            {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }


            return pickedUpList;
        }
    }


    /**
     * Picks candidates from the free pools of the shared cache.
     */
    public static final class PoolSelector implements SelectionStrategy
    {
        public PoolSelector()
        {
        }

        @Override
        public HashMap<Integer, AdCacheEntry> select(Filter filter, boolean noSmartReplace)
        {
            // Same walk as SecondaryPoolSelector, but over the pools of the shared poolSettings,
            // which must be an AdLoaderManager.
            Collection<NavigableSet<AdCacheEntry>> poolsList =
                    ((AdLoaderManager) AdCachePool.SharedInstances.poolSettings).cacheSets.values();
            if (poolsList.size() == 0)
            {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            HashMap<Integer, AdCacheEntry> pickedUpList = new HashMap<>();

            Iterator<NavigableSet<AdCacheEntry>> iterator = poolsList.iterator();
            while (iterator.hasNext())
            {
                NavigableSet pool = iterator.next();
                Iterator adPoolItem = pool.iterator();
                while (adPoolItem.hasNext())
                {
                    AdCacheEntry entry = (AdCacheEntry) adPoolItem.next();
                    // Only the first accepted entry of each pool is used; every branch below
                    // breaks out of the pool loop.
                    if (filter.accept(entry))
                    {
                        AdLoader loader = entry.loader;
                        int positionId = posId(loader);
                        AdCacheEntry pickedUp = pickedUpList.get(positionId);
                        // A pending entry under noSmartReplace overrides a pick from an earlier
                        // pool; otherwise the first pick per position stands.
                        if (noSmartReplace && entry.pending)
                        {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getEcpm();
                            StringDecoder.decode("");
                            pickedUpList.put(positionId, entry);
                            break;
                        }
                        else if (pickedUp == null)
                        {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getEcpm();
                            pickedUpList.put(positionId, entry);

                            break;
                        }
                        // Position already picked by an earlier pool, so this pool is left without
                        // contributing.
                        break;
                    }
                }
            }

            if (pickedUpList.size() > 0)
            {
                for (Integer positionId : pickedUpList.keySet())
                {
                    AdCacheEntry item = pickedUpList.get(positionId);
                    if (item != null)
                    {
                        AdLoader loader = item.loader;
                        if (loader != null)
                        {
                            StringUtils2.newDecodedBuilder("")
                                    .append(StringDecoder.decode(""))
                                    .append(positionId).append(StringDecoder.decode(""))
                                    .append(loader.adName).append(StringDecoder.decode(""))
                                    .append(loader.getEcpm())
                                    .toString();
                        }
                    }
                }
            }
            else
            {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            return pickedUpList;
        }
    }

    /**
     * Selects the best candidates from a number of sources.
     */
    public static final class MergedSelector implements SelectionStrategy
    {
        public final List<SelectionStrategy> strategies;

        public MergedSelector(SelectionStrategy[] strategies)
        {
            // Fixed-size list backed by the given array, kept in the order passed in.
            this.strategies = Arrays.asList(strategies);
        }


        @Override
        public HashMap<Integer, AdCacheEntry> select(Filter filter, boolean noSmartReplace)
        {
            // Built fresh for each call, so results never carry over between calls.
            HashMap<Integer, AdCacheEntry> currentList = new HashMap<Integer, AdCacheEntry>();
            for (SelectionStrategy strategy : strategies)
            {
                // Strategies run in list order with the same filter and flag; a null map from one
                // is skipped.
                HashMap<Integer, AdCacheEntry> cache = strategy.select(filter, noSmartReplace);
                if (cache != null)
                {
                    Iterator<Map.Entry<Integer, AdCacheEntry>> iterator = cache.entrySet().iterator();
                    while (iterator.hasNext())
                    {
                        Map.Entry<Integer, AdCacheEntry> item = iterator.next();
                        Integer positionId = item.getKey();
                        AdCacheEntry newEntry = item.getValue();

                        // The first strategy to report a position seeds the winner.
                        if (!currentList.containsKey(positionId))
                        {
                            currentList.put(positionId, newEntry);
                        }
                        else
                        {
                            // Keep the entry with the higher ecpm
                            final AdCacheEntry existingWinner = currentList.get(positionId);
                            // A missing winner or loader counts as eCPM 0, so any positive new
                            // eCPM replaces it.
                            double existingWinnerCpm = existingWinner != null && existingWinner.loader != null ? existingWinner.loader.getEcpm() : 0;

                            // Double.compare orders the bids, e.g. new 3.2 against existing 3.0
                            // gives a positive result and the new entry wins.
                            int compareRes = Double.compare(newEntry.loader.getEcpm(), existingWinnerCpm);
                            if (compareRes > 0)
                            {
                                currentList.put(positionId, newEntry);
                            }
                            else if (compareRes == 0)
                            {
                                // Equal eCPM: with noSmartReplace the existing entry is always
                                // kept; otherwise the more recently loaded one wins, e.g. loadTime
                                // 2000 beats 1000.
                                if (noSmartReplace)
                                {
                                    // Marking sets pending on the shared cache entry itself. The
                                    // position is then removed by the pending sweep below, so a
                                    // tie involving any pending entry leaves the position empty.
                                    if (!existingWinner.pending && !newEntry.pending)
                                    {
                                        // Neither is pending: keep the existing entry
                                    }
                                    else
                                    {
                                        // Either is pending: mark the kept entry as pending
                                        existingWinner.pending = true;
                                    }
                                }
                                else if (existingWinner.loadTime < newEntry.loadTime)
                                {
                                    // Prefer the more recently loaded entry
                                    currentList.put(positionId, newEntry);
                                }
                            }
                        }
                    }
                }
            }

            // Only with noSmartReplace. For example, if position 7's winner is pending, 7 is
            // absent from the result even if a lower-eCPM candidate was seen.
            if (noSmartReplace && currentList.size() > 0)
            {
                // Drop pending entries from the result
                List<Integer> removable = new ArrayList<>();

                // Keys are gathered first and removed afterwards, since removing while iterating
                // entrySet would throw ConcurrentModificationException.
                for (Map.Entry<Integer, AdCacheEntry> item : currentList.entrySet())
                {
                    if (item.getValue().pending)
                    {
                        removable.add(item.getKey());
                    }
                }

                if (removable.size() > 0)
                {
                    for (Integer removeablePositionId : removable)
                    {
                        AdCacheEntry mAdLoader = currentList.remove(removeablePositionId);

                        if (mAdLoader != null)
                        {
                            AdLoader loader = mAdLoader.loader;
                            String adNetworkName;
                            // Server bidding is tested first, so a loader reporting both server
                            // and client bidding is labelled as server.
                            if (loader.isServerBidding())
                            {
                                adNetworkName = StringDecoder.decode("");
                            }
                            else if (loader.isClientBidding())
                            {
                                adNetworkName = StringDecoder.decode("");
                            }
                            else
                            {
                                adNetworkName = StringDecoder.decode("");
                            }

                            StringBuilder builder = StringUtils2.newDecodedBuilder("");
                            builder.append(StringDecoder.decode(""));
                            builder.append(adNetworkName);
                            builder.append(StringDecoder.decode(""));
                            builder.append(removeablePositionId);
                            builder.append(StringDecoder.decode(""));
                            StringUtils2.appendDecodedSuffix(builder, loader.sequentialId, "");
                            builder.append(loader.adName).append(StringDecoder.decode(""))
                                    .append(loader.getEcpm())
                                    .append(StringDecoder.decode("")).toString();
                        }
                    }
                }
            }


            // Describe the selected entries
            if (currentList.size() > 0)
            {
                // Builds a description of each kept entry; the map itself is not modified.
                Iterator<Integer> iterator = currentList.keySet().iterator();
                while (iterator.hasNext())
                {
                    Integer positionId = iterator.next();
                    AdCacheEntry mAdLoader = currentList.get(positionId);

                    AdLoader adLoader = mAdLoader != null ? mAdLoader.loader : null;
                    if (adLoader != null)
                    {
                        String networkName;
                        // Same label order as for removed entries: server, then client, then the
                        // remaining case.
                        if (adLoader.isServerBidding())
                        {
                            networkName = StringDecoder.decode("");
                        }
                        else if (adLoader.isClientBidding())
                        {
                            networkName = StringDecoder.decode("");
                        }
                        else
                        {
                            networkName = StringDecoder.decode("");
                        }

                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        builder.append(networkName);
                        builder.append(StringDecoder.decode(""));
                        builder.append(positionId);
                        builder.append(StringDecoder.decode(""));
                        StringUtils2.appendDecodedSuffix(builder, adLoader.sequentialId, "");
                        builder.append(adLoader.adName).append(StringDecoder.decode(""))
                                .append(adLoader.getEcpm()).toString();
                    }
                }
            }
            else
            {
                StringDecoder.decode("");
            }

            // Each position holds one non-pending entry when noSmartReplace is set; otherwise
            // pending entries may remain.
            return currentList;
        }
    }
}
