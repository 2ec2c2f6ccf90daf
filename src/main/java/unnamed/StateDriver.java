/*
 * Reacts to the lifecycle events of one AdRequestHolder and keeps no state of its own. Each step
 * sets the holder's request flags and asks it to load, right away when caching is on and through a
 * scheduled request otherwise.
 */
package unnamed;

/** Drives a plain waterfall: when a tier is done it hands on to the next tier, else the controller loads again. */
public class StateDriver implements LifecycleCallbacks2 {
    public final AdRequestHolder holder;

    public StateDriver(AdRequestHolder holder) {
        this.holder = holder;
    }

    public final void markReady() {
        holder.shouldRequestNext = true;
        holder.loadRequested = true;
    }

    @Override
    public boolean checkAndPrepare() {
        // A missing next slot marks this tier as the end of the chain, so the flags are set even
        // when the holder is not empty.
        if (holder.nextSlot == null) markReady();
        // An empty holder ends preparation here: tryShowAd moves the chain on, and false tells the
        // caller not to go on.
        if (holder.isEmpty()) {
            markReady();
            tryShowAd();
            return false;
        }
        return true;
    }

    @Override
    public Runnable createTimeoutTask() {
        return this::tryShowAd;
    }

    @Override
    public void tryShowAd() {
        // When a next slot exists, control passes to it, and this holder neither resets nor
        // reloads.
        if (holder.nextSlot != null) {
            holder.nextSlot.onAllLoadersFailed();
            return;
        }
        holder.fromPool = false;
        markReady();
        if (holder.cacheEnabled) holder.requestLoad();
        else holder.scheduleRequest();
    }

    @Override
    public void onSessionStart() {
        if (holder.cacheEnabled) holder.requestLoad();
        else holder.scheduleRequest();
    }

    @Override
    public void checkLoader() {
        // If a best-bid loader is found, the ad can come from the pool; if not, the loaders are
        // cleared before the new load.
        holder.fromPool = holder.findBestBidLoader() != null;
        if (!holder.fromPool) holder.clearLoaders(true);
        holder.requestLoad();
    }
}
