/*
 * Coordinates a waterfall of ad loaders for one controller. startLoading allows only one load pass
 * behind the requesting flag, loadInPriorityRange queues loaders on per-source queues and arms a
 * timeout, and releaseLoader hands finished or expired loaders back through a main-thread Handler.
 * That Handler turns each release into a new startLoading call, or, once paused is set, asks the
 * controller to continue loading itself. hasReadyLoader and getPriorityRange walk pendingLoads in
 * list order to pick a loader that already has a result, or the next window of priorities to load.
 * Source queues are cached per dispatcher in sourceRegistry.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadDispatcher implements LoadCallback {
    /**
     * Set by a successful compareAndSet in startLoading; while it is true, further startLoading
     * calls only set retryRequested instead of dispatching another pass.
     */
    public final AtomicBoolean requesting;
    /**
     * Turned on by hasReadyLoader when it commits to a loader with a result. Afterwards release
     * messages no longer trigger startLoading, and hasReadyLoader returns true at once.
     */
    public final AtomicBoolean paused;
    public String adUnitId;
    public String appId;
    public String sourceId;
    public String placementId;
    public final AbstractAdWaterfall controller;
    public final Handler mainHandler;
    /**
     * Scanned in list order everywhere here; the scans treat equal priorities as grouped together
     * and the last entry as the highest priority. It must be non-null before loadInPriorityRange
     * or getPriorityRange run, while hasReadyLoader returns true for null or empty.
     */
    public List<AdRequestState> pendingLoads;
    /**
     * Keys of loaders already passed to releaseLoader, so each loader is removed from its queue
     * and reported at most once.
     */
    public final Set<String> loaderKeys;
    public final StrategyHolder sourceRegistry;
    /**
     * Set when startLoading is called while a pass is already running, recording that another pass
     * was asked for.
     */
    public final AtomicBoolean retryRequested = new AtomicBoolean(false);
    public final AtomicBoolean active = new AtomicBoolean(false);
    public String positionId, tag, sessionId;

    public AdLoadDispatcher(AbstractAdWaterfall controller) {
        this.controller = controller;
        this.requesting = new AtomicBoolean(false);
        this.paused = new AtomicBoolean(false);
        this.loaderKeys = new HashSet<>();

        // Main-looper handler with three message kinds: 2 reports a released loader, 3 runs
        // startLoading, and 4 fires when a queued loader's timeout expires.
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 2) {
                    // releaseLoader sends arg1 2 for success and 1 otherwise, so a success carries
                    // the loader's slotIndex forward and any other release carries -1. For
                    // example, success on slot 3 becomes message 3 with arg1 3, which case 3
                    // passes to startLoading as the priority.
                    boolean isFailure = msg.arg1 == 2;
                    int slotIndex = isFailure ? msg.arg2 : -1;
                    String loadedAdUnitId = (String) msg.obj;
                    if (!paused.get()) {
                        obtainMessage(3, slotIndex, 0, loadedAdUnitId).sendToTarget();
                    } else {
                        StringBuilder eventLabel = new StringBuilder();
                        eventLabel.append(StringDecoder.decode(""));
                        eventLabel.append(loadedAdUnitId);
                        eventLabel.append(StringDecoder.decode(""));
                        eventLabel.append(StringDecoder.decode(isFailure ? "" : ""));

                        String finalAppId = appId;
                        String finalPlacementId = placementId;
                        StringDecoder.decode("");

                        // Once paused, loading is handed back to the controller, and it is only
                        // asked to load when it still has loaders.
                        if (controller.hasMoreLoaders()) {
                            StringDecoder.decode("");
                            controller.startLoading();
                        }
                    }
                } else if (msg.what == 3) {
                    String adUnitId = msg.obj == null ? null : (String) msg.obj;
                    int priority = msg.arg1;
                    // A released controller gets no further load passes, even from messages that
                    // were already queued.
                    if (!controller.released) {
                        startLoading(adUnitId, priority);
                    }
                } else if (msg.what == 4) {
                    AdLoader expiredLoader = (AdLoader) msg.obj;
                    StringDecoder.decode("");
                    String expiredUnitId = expiredLoader.adUnitId;
                    StringDecoder.decode("");
                    // Marking the state timed out and the loader ready makes hasReadyLoader treat
                    // it as settled rather than pending. Releasing it with success false then
                    // reports it with slot -1.
                    expiredLoader.requestState.timedOut = true;
                    expiredLoader.ready = true;
                    releaseLoader(expiredLoader, false);
                    // The result is ignored; the call lets a loader that has a result be committed
                    // now that this one has settled, before the controller is told to check.
                    hasReadyLoader(expiredLoader);
                    StringDecoder.decode("");
                    controller.checkAndNotify();
                }
            }
        };

        this.sourceRegistry = new StrategyHolder();
    }

    // Checks if there's a ready loader worth displaying
    public boolean hasReadyLoader(AdLoader excludeLoader) {
        if (Constants.debugEnabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // No entries to choose from, or a choice already made, both count as done and return true
        // without scanning.
        if (pendingLoads == null || pendingLoads.size() == 0 || paused.get()) {
            if (Constants.debugEnabled) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return true;
        }

        int currentPriority = 0;
        AdRequestState bestCandidate = null;
        boolean mixedPriorities = false;

        // The first loading, ready loader with a result wins. After any entry that is not loading
        // or not ready, the scan continues only while priorities equal the last one seen. With
        // priorities [1,1,2], an idle first entry and a second entry that is ready but has no
        // result, the third entry is never reached and false is returned.
        for (AdRequestState state : pendingLoads) {
            int statePriority = state.priority;

            if (mixedPriorities) {
                if (Constants.debugEnabled) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                if (currentPriority != statePriority) {
                    if (Constants.debugEnabled) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    break;
                }
            }

            // An entry not yet dispatched blocks later priority tiers but not the rest of its own
            // tier.
            if (!state.loading.get()) {
                mixedPriorities = true;
                if (Constants.debugEnabled) {
                    StringDecoder.decode("");
                    String unitId = state.loader.adUnitId;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                currentPriority = statePriority;
                continue;
            }

            AdLoader loader = state.loader;
            if (!loader.ready) {
                if (Constants.debugEnabled) {
                    StringDecoder.decode("");
                    String unitId = state.loader.adUnitId;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                mixedPriorities = true;
            } else if (loader.hasResult) {
                if (Constants.debugEnabled) {
                    buildLogTag(loader);
                    StringDecoder.decode("");
                    String unitId = state.loader.adUnitId;
                    StringUtils2.joinStrings("", "", "");
                }
                bestCandidate = state;
                break;
            } else if (Constants.debugEnabled) {
                buildLogTag(loader);
                StringDecoder.decode("");
                String unitId = state.loader.adUnitId;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            currentPriority = statePriority;
        }

        if (bestCandidate != null) {
            AdLoader bestLoader = bestCandidate.loader;
            // Pausing first stops release messages from starting new load passes while the chosen
            // loader makes its request.
            paused.set(true);
            StringDecoder.decode("");
            String bestUnitId = bestLoader.adUnitId;
            StringDecoder.decode("");
            StringDecoder.decode("");

            bestLoader.startRequest();
            StringDecoder.decode("");

            // Drops every loader in the controller's chain that has no attempts. next is read
            // before removeAndLog, so the walk does not depend on current's link after it is
            // removed.
            AdLoader current = controller.head;
            while (current != null) {
                AdLoader next = current.next;
                boolean hasValidResult = current.attempts > 0;
                if (!hasValidResult) {
                    controller.removeAndLog(current, true);
                    if (Constants.debugEnabled) {
                        StringUtils2.joinStrings("", "", "");
                    }
                }
                current = next;
            }
        }

        return bestCandidate != null;
    }

    // Gets the source strategy for a given loader
    public AdSourceQueue getSourceQueue(AdLoader loader) {
        StrategyHolder registry = this.sourceRegistry;
        String type = loader.getAdSourceInfo().getSourceType();

        if (StringDecoder.decode("").equals(type)) {
            if (registry.primaryStrategy == null) {
                registry.primaryStrategy = new StrategyHolder.PrimaryStrategyRule().createRequest(type);
            }
            return registry.primaryStrategy;
        }

        if (StringDecoder.decode("").equals(type)) {
            if (registry.secondaryStrategy == null) {
                registry.secondaryStrategy = new StrategyHolder.SecondaryStrategyRule().createRequest(type);
            }
            return registry.secondaryStrategy;
        }

        if (StringDecoder.decode("").equals(type)) {
            if (registry.tertiaryStrategy == null) {
                registry.tertiaryStrategy = new StrategyHolder.TertiaryStrategyRule().createRequest(type);
            }
            return registry.tertiaryStrategy;
        }

        if (StringDecoder.decode("").equals(type)) {
            if (registry.fallbackStrategy == null) {
                registry.fallbackStrategy = new StrategyHolder.FallbackStrategyRule().createRequest(type);
            }
            return registry.fallbackStrategy;
        }

        if (registry.lastStrategy == null) {
            registry.lastStrategy = new StrategyHolder.LastStrategyRule().createRequest(StringDecoder.decode(""));
        }
        return registry.lastStrategy;
    }

    // Loads ads that fall within a specific priority range
    public void loadInPriorityRange(int minPriority, int maxPriority) {
        for (AdRequestState state : pendingLoads) {
            int priority = state.priority;
            if (priority < minPriority || priority > maxPriority) {
                continue;
            }

            if (state.loading.get()) {
                if (Constants.debugEnabled) {
                    String status = buildLogTag(state.loader);
                    StringDecoder.decode("");
                    String unitId = state.loader.adUnitId;
                    StringUtils2.joinStrings("", "", "");
                }
                continue;
            }

            AdSourceQueue sourceQueue = getSourceQueue(state.loader);
            boolean queued = runAdLoader(sourceQueue, state.loader);
            // Only a queued loader is counted, marked loading and given a timeout. Message 4 fires
            // after controller.startTime milliseconds, and releaseLoader's key check keeps a
            // loader that was already released from being reported twice.
            if (queued) {
                controller.adHandler.addUnitRequestNum(controller.adPosition);
                state.loading.set(true);
                Handler handler = mainHandler;
                handler.sendMessageDelayed(
                        handler.obtainMessage(4, state.loader),
                        controller.startTime
                );
                StringDecoder.decode("");
                String unitId = state.loader.adUnitId;
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                String unitId = state.loader.adUnitId;
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }

    // Queues the loader on its source unless the source is already at its request limit
    private boolean runAdLoader(AdSourceQueue sourceQueue, AdLoader loader) {
        AbstractAdSource source = (AbstractAdSource) sourceQueue;
        int requestLimit = source.requestCount;
        int currentCount = source.loaders.size();

        if (currentCount >= requestLimit) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append(StringDecoder.decode(""));
            errorMsg.append(((NamedSourceQueue) sourceQueue).sourceName);
            errorMsg.append(StringDecoder.decode(""));
            errorMsg.append(currentCount);
            errorMsg.append(StringDecoder.decode(""));
            StringUtils2.appendIntAndDecoded(errorMsg, source.requestCount, "");

            source.recordError(loader, errorMsg.append(loader.adUnitId).append(StringDecoder.decode("")).toString());
            return false;
        }

        TaskDispatcher.schedule(loader::runLoad, true);
        source.lock.writeLock().lock();
        try {
            source.loaders.add(loader);
        } finally {
            source.lock.writeLock().unlock();
        }

        StringBuilder warningMsg = new StringBuilder();
        warningMsg.append(StringDecoder.decode(""));
        warningMsg.append(((NamedSourceQueue) sourceQueue).sourceName);
        warningMsg.append(StringDecoder.decode(""));
        warningMsg.append(currentCount);
        warningMsg.append(StringDecoder.decode(""));
        StringUtils2.appendIntAndDecoded(warningMsg, source.requestCount, "");

        source.recordError(loader, warningMsg.append(loader.adUnitId).append(StringDecoder.decode("")).toString());
        return true;
    }

    // Dispatches a load pass unless one is already running
    public void startLoading(String adUnitId, int priority) {
        // The compareAndSet lets only the first caller dispatch a ResultRunnable. Any caller
        // arriving while requesting is still true only sets retryRequested.
        if (!requesting.compareAndSet(false, true)) {
            if (Constants.debugEnabled && !TextUtils.isEmpty(adUnitId)) {
                if (priority > 0) {
                    String label = StringDecoder.decode("") + priority
                            + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            retryRequested.set(true);
        } else {
            if (Constants.debugEnabled && !TextUtils.isEmpty(adUnitId)) {
                if (priority > 0) {
                    String label = StringDecoder.decode("") + priority
                            + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            TaskDispatcher.dispatch(new ResultRunnable(this, adUnitId, priority));
        }
    }

    // Constructs a descriptive log tag based on loader status
    public String buildLogTag(AdLoader loader) {
        // The label marks finished loaders. The status comes from ready, then hasResult, then
        // retryable, and for loaders that are not ready from whether attempts is zero or less,
        // giving five cases.
        String label = loader.isFinished() ? StringDecoder.decode("") : "";
        String status;
        if (loader.ready) {
            if (loader.hasResult) {
                status = "";
            } else if (loader.retryable) {
                status = "";
            } else {
                status = "";
            }
        } else if (loader.attempts <= 0) {
            status = "";
        } else {
            status = "";
        }
        return StringUtils2.concatStrings(label, StringDecoder.decode(status));
    }

    // Removes the loader from its source queue and reports it to the main handler
    public void releaseLoader(AdLoader loader, boolean success) {
        // A second release of the same loaderKey returns here, so a loader that both completes and
        // times out is removed and reported once.
        if (loaderKeys.contains(loader.loaderKey)) {
            return;
        }

        loaderKeys.add(loader.loaderKey);

        AdSourceQueue sourceQueue = getSourceQueue(loader);
        AbstractAdSource source = (AbstractAdSource) sourceQueue;
        source.lock.writeLock().lock();

        try {
            // Removal by equality comes first. If that misses, the first queued loader with the
            // same sourceType and adUnitId is removed instead, freeing one slot under the source's
            // request limit.
            boolean removed = source.loaders.remove(loader);
            if (!removed) {
                Iterator<AdLoader> iterator = source.loaders.iterator();
                while (iterator.hasNext()) {
                    AdLoader candidate = iterator.next();
                    if (candidate.sourceType.equals(loader.sourceType) &&
                            candidate.adUnitId.equals(loader.adUnitId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        } finally {
            source.lock.writeLock().unlock();
        }

        // Posts message 2 with arg1 2 for success or 1 otherwise, and the slot index as arg2; the
        // handler uses arg1 to decide whether that slot index is passed on.
        int msgType = success ? 2 : 1;
        Message msg = mainHandler.obtainMessage(
                2, msgType, loader.slotIndex, loader.adUnitId);
        msg.sendToTarget();
    }

    /**
     * Finds the next window of priorities to load and returns it as a two-element array, or null
     * when nothing remains. A loader with a usable result found on the way is started at once.
     */
    @WorkerThread
    public int[] getPriorityRange() {
        int min = -1;

        // Step 1: Find first valid ad (ready, has result, not finished)
        Iterator<AdRequestState> firstPass = pendingLoads.iterator();
        while (firstPass.hasNext()) {
            AdRequestState state = firstPass.next();
            AdLoader loader = state.loader;

            // Usable means ready, with a result, and not finished. The first such entry's priority
            // becomes min and ends this pass.
            if (loader.ready && loader.hasResult && !loader.isFinished()) {
                StringDecoder.decode("");
                state.loader.startRequest();
                StringDecoder.decode("");
                StringDecoder.decode("");
                min = state.priority;
                break;
            }
        }

        // Step 2: Find the first ad that is not loading or not ready yet,
        // giving up once the priority goes past the valid one
        AdRequestState nextAfter = null;
        Iterator<AdRequestState> secondPass = pendingLoads.iterator();
        while (secondPass.hasNext()) {
            AdRequestState state = secondPass.next();

            // The first entry that is idle or not ready is where loading resumes. A loading, ready
            // entry whose priority is beyond min ends the search with nothing found.
            if (!state.loading.get() || !state.loader.ready) {
                nextAfter = state;
                break;
            }

            if (min > 0 && state.priority > min) {
                StringDecoder.decode("");
                break;
            }
        }

        // Step 3: Nothing found
        if (nextAfter == null) {
            if (Constants.debugEnabled) {
                int shownPriority;
                if (min == -1) {
                    shownPriority = pendingLoads.get(pendingLoads.size() - 1).priority;
                } else {
                    shownPriority = min;
                }
                if (min > 0) {
                    String fallback = StringDecoder.decode("") + shownPriority + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
            }
            return null;
        }

        // Step 4: Return next priority range
        if (min > 0) {
            // With a usable result at priority min, the window runs from the resuming entry up to
            // min; resuming at 1 with a result at 3 gives {1, 3}. A usable result at priority 0
            // fails this test and falls through to the widening below.
            return new int[]{nextAfter.priority, min};
        }

        min = nextAfter.priority;
        AdConfig2 config = AdPositionCache.loadAdConfig();
        // Without a usable result, the window is widened by extraPriority from the cached config,
        // or by 3 when none is cached, and capped at the last entry's priority. Resuming at 2 with
        // last priority 4 gives max = min(4, 5) = 4, so the result is {2, 4}.
        int gap = (config != null ? config.extraPriority : 3);
        int max = min + gap;

        int lastPriority = pendingLoads.get(pendingLoads.size() - 1).priority;
        max = Math.min(lastPriority, max);

        if (Constants.debugEnabled) {
            StringDecoder.decode("");
            String unitId = nextAfter.loader.adUnitId;
            StringDecoder.decode("");
            nextAfter.loader.startRequest();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        return new int[]{min, max};
    }
}
