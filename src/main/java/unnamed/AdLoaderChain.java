/*
 * Holds one waterfall tier as a doubly linked list of loaders from head to tail, with nextChain
 * pointing at the following tier. Loaders join through appendLoader or prependLoader, each of
 * which makes this chain their owner, and leave through removeAndLog or clearLoaders. obtainLoader
 * scans from head for the first loaded, unshown loader, and hasReadyAd-style checks, showAd and
 * isLoadNeeded build on that scan. Pooled ads from the handler's cache are compared by ecpm with a
 * given loader and moved to the front when strictly higher. Subclasses supply the actual loading,
 * the choice of next loader and the show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One tier of an ad position's waterfall: a linked chain of loaders (head..tail), tried in turn, then the next tier. */
public abstract class AdLoaderChain {
    public XYAdHandler adHandler;
    /**
     * Both handler fields are set to the same handler object in the constructor.
     */
    public XYAdHandler cacheStore;
    public AdLoaderChain activeChain;
    public boolean loadingFlag;
    public Context context;
    public AdRewardListener listener;
    public String positionCode;
    public String adPosition;
    public String cacheKey;
    public int loadType;
    public String adSource;
    public String adUnitId;
    public String unitId;
    public String logTag;
    public String requestKey, adPositionId, sourceUnitCode, cacheKeyText;
    public int adType;
    public String sceneId;
    public int priority;
    public int maxLoadCount;
    public long startTime;
    public long delayMillis;
    public PositionConfigBean config;
    public final StringBuilder logBuffer = new StringBuilder();
    /**
     * Emptied by resetLoaders and release; hasPendingRequest reports whether it holds anything.
     */
    public final List<AdLoader> pendingLoaders = new ArrayList<>();
    /**
     * Invariant kept by the list methods: head and tail are both null or both set, head.prev and
     * tail.next are null.
     */
    public AdLoader head;
    public AdLoader tail;
    public AdLoaderChain nextChain;
    /**
     * Of these flags, the shown code writes only fromPool (reset by resetLoaders) and released
     * (set by release).
     */
    public boolean cacheEnabled, finished, enabled = true, loading, requesting, fromPool, released, cacheHit;
    public boolean filled, fallbackPending, hasPendingRefresh, started;
    /** The request this chain loads for and when it was made. */
    public AdInfo2.AdRequestInfo loadCallback;

    public AdLoaderChain(AdInfo2 info) {
        adHandler = cacheStore = info.handler;
        context = info.context;
        listener = info.listener;
        adUnitId = unitId = info.adUnitId;
        adSource = info.sourceName;
        priority = info.priority;
        adType = info.adType;
        // Without a handler, position, cache key and log tag fall back to empty strings and
        // loadType to 0.
        positionCode = adPosition = adHandler != null ? adHandler.getPosition() : "";
        cacheKey = adHandler != null ? adHandler.getCacheKey() : "";
        loadType = adHandler != null ? adHandler.getLoadMode() : 0;
        logTag = adHandler != null ? adHandler.getAdWorkerLog() : "";
        adPositionId = adUnitId;
        requestKey = sourceUnitCode = cacheKey;
        loadCallback = info.requestInfo;
    }

    public abstract void loadAd(AdLoader loader);

    public abstract AdLoader nextLoader(boolean fromPool);

    public abstract void onAllLoadersFailed();

    public abstract void onLoaderReady(AdLoader loader);

    /** Reports the unit's request once the chain has settled. */
    public void tryLoadAd() {
        // An empty chain also passes detectCycle, so it reports as settled.
        if (adHandler != null && detectCycle()) adHandler.uploadAdUnitRequestEvent(adPosition);
    }

    public abstract boolean hasReadyAd();

    public abstract void showAd(Activity activity, int index);

    public void startLoading() {
        // The base version only reports; it starts no load.
        tryLoadAd();
    }

    public AdChainState getStrategy() {
        return null;
    }

    public boolean isEmpty() {
        return head == null;
    }

    public AdLoader getCurrentLoader() {
        return head;
    }

    public void setCurrentLoader(AdLoader loader) {
        // Moves the loader to the front, so getCurrentLoader returns it afterwards.
        prependLoader(loader);
    }

    public AdLoader getActiveLoader() {
        // Unlike getCurrentLoader, this is the first usable loader, not simply the head.
        return obtainLoader();
    }

    /** The first loader of the chain that holds an ad ready to show. */
    public AdLoader obtainLoader() {
        for (AdLoader l = head; l != null; l = l.next) {
            // Chain order decides, so a pool ad put in front wins; e.g. a shown head followed by a
            // loaded second loader returns the second.
            if (l.loadSuccess && !l.isShown()) return l;
        }
        return null;
    }

    public void appendLoader(AdLoader loader) {
        // A null loader is ignored.
        if (loader == null) return;
        if (head == null) {
            head = loader;
            loader.prev = null;
        } else {
            tail.next = loader;
            loader.prev = tail;
        }
        // Clearing next keeps a stale link from pulling old successors into this chain.
        loader.next = null;
        tail = loader;
        loader.setOwner(this);
    }

    public void prependLoader(AdLoader loader) {
        // Nothing to do when the loader is null or already in front.
        if (loader == null || loader == head) return;
        // Unlinks it first if it is already in this chain, so it never appears twice; the false
        // flag keeps its owner.
        removeAndLog(loader, false);
        loader.prev = null;
        loader.next = head;
        if (head != null) head.prev = loader;
        else tail = loader;
        head = loader;
        loader.setOwner(this);
    }

    /** Unlinks the loader; a failed one also loses its owner. */
    public void removeAndLog(AdLoader loader, boolean failed) {
        if (loader == null) return;
        AdLoader l = head;
        while (l != null && l != loader) l = l.next;
        if (l == null) return;
        if (loader.prev != null) loader.prev.next = loader.next;
        else head = loader.next;
        if (loader.next != null) loader.next.prev = loader.prev;
        else tail = loader.prev;
        loader.prev = loader.next = null;
        if (failed) loader.setOwner(null);
    }

    public void clearLoaders(boolean destroy) {
        AdLoader l = head;
        while (l != null) {
            // The successor is saved before the links are cleared, or the walk would stop here.
            AdLoader n = l.next;
            l.prev = l.next = null;
            if (destroy) l.destroy();
            l = n;
        }
        // pendingLoaders is left as is; resetLoaders clears it too.
        head = tail = null;
    }

    public void resetLoaders(boolean destroy) {
        clearLoaders(destroy);
        pendingLoaders.clear();
        fromPool = false;
    }

    public void markLoaderUsed(AdLoader loader) {
        if (loader != null) loader.markUsed();
    }

    /** Walks the chain; a loop is broken where it closes. False when a loader that can't request is met. */
    public boolean detectCycle() {
        Set<AdLoader> seen = new HashSet<>();
        for (AdLoader l = head; l != null; l = l.next) {
            if (!seen.add(l)) {
                if (l.prev != null) l.prev.next = null;
                break;
            }
            // A loader that has neither completed, loaded nor failed is still in flight, so the
            // chain is not settled.
            if (!l.loadCompleted && !l.loadSuccess && !l.hasFailed) return false;
        }
        return true;
    }

    public boolean checkAllLoaded() {
        for (AdLoader l = head; l != null; l = l.next) {
            if (!l.loadCompleted) return false;
        }
        // Unlike detectCycle, an empty chain counts as not loaded.
        return head != null;
    }

    public boolean isLoadNeeded() {
        // True only when no load is running and no unshown loaded ad is held.
        return !loading && obtainLoader() == null;
    }

    public boolean hasPendingRequest() {
        return !pendingLoaders.isEmpty();
    }

    public void checkAndLoad() {
        // Only the last tier (no nextChain) starts loading, and only once its chain is settled.
        if (nextChain == null && detectCycle()) startLoading();
    }

    public void putCache(String key, AdLoader loader) {
        if (adHandler != null) adHandler.autoPutCache(key, loader);
    }

    public AdLoader getCachedAd(boolean highEcpm) {
        // Same call as getCachedLoader with remove true.
        return adHandler != null ? adHandler.autoGetCache(highEcpm, true) : null;
    }

    public AdLoader getCachedLoader(boolean highEcpm, boolean remove) {
        return adHandler != null ? adHandler.autoGetCache(highEcpm, remove) : null;
    }

    /** Puts a pooled ad in front when it beats the given loader. */
    public boolean tryLoadFromPool(AdLoader loader) {
        // Peeks without removing so the pool is untouched when the pooled ad loses.
        AdLoader cached = getCachedLoader(false, false);
        // A null loader lets any pooled ad win; ties keep the given loader, e.g. pooled 12.0 beats
        // 10.0 but 10.0 does not.
        if (cached == null || loader != null && cached.getEcpm() <= loader.getEcpm()) return false;
        // The second call removes the entry; its result is checked again because it may differ
        // from the peek.
        cached = getCachedLoader(false, true);
        if (cached == null) return false;
        prependLoader(cached);
        return true;
    }

    public void onLoadSuccess(AdLoader loader) {
        if (adHandler != null) adHandler.addAdLoadedSuccessCount(loader.unitId);
    }

    /** Ends a load: tells the listener whether the tier holds an ad to show. */
    public void showAd() {
        if (listener == null) return;
        // Otherwise onAdFailed is called with an empty message.
        if (obtainLoader() != null) listener.onAdLoaded();
        else listener.onAdFailed("");
    }

    public void handleLoader(AdLoader loader) {
        // The loader goes to the front first, so a ready loader just handled is the one
        // obtainLoader finds.
        setCurrentLoader(loader);
        showAd();
    }

    public boolean canUseLoader(AdLoader loader) {
        // The same readiness test obtainLoader applies.
        return loader != null && loader.loadSuccess && !loader.isShown();
    }

    /** A pooled ad that beats the current loader; taken out of the pool when replacing. */
    public AdLoader selectBestLoader(AdLoader current, boolean replace) {
        AdLoader cached = getCachedLoader(false, false);
        // Returns null when the pooled ad is the current loader itself or not strictly higher in
        // ecpm.
        if (cached == null || cached == current || current != null && cached.getEcpm() <= current.getEcpm()) return null;
        // With replace, the returned loader is what the removing call gives, which may differ from
        // the peeked one.
        return replace ? getCachedLoader(false, true) : cached;
    }

    /** The ad to show instead of the current one (or null) and the runner-up. */
    public AdLoader[] selectBestLoaders(AdLoader current, boolean replace) {
        AdLoader best = selectBestLoader(current, replace);
        // Gives [pooled, current] when a pooled ad wins, else [null, null].
        return new AdLoader[]{best, best != null ? current : null};
    }

    /** Takes the ecpm results of a strategy update into the loaders of the tiers from the given one on. */
    public void updateEcpmResults(Map<?, ?> results, AdLoaderChain from) {
        if (results == null) return;
        // The walk starts at the given tier, not necessarily this one, and follows nextChain to
        // the end.
        for (AdLoaderChain chain = from; chain != null; chain = chain.nextChain) {
            for (AdLoader l = chain.head; l != null; l = l.next) {
                // Values are looked up by unit id; loaders without an entry or with a non-number
                // value keep their ecpm.
                Object value = results.get(l.unitId);
                if (value instanceof Number) l.ecpm = ((Number) value).doubleValue();
            }
        }
    }

    public void release() {
        released = true;
        pendingLoaders.clear();
        // Releases every later tier too; the loader list itself is not cleared or destroyed here.
        if (nextChain != null) nextChain.release();
    }
}
