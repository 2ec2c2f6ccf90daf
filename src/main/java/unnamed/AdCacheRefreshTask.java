package unnamed;

/** Fetches the ad config again when no cached settings were found. */
public final class AdCacheRefreshTask implements Runnable {
    public final AdStrategyManager manager;

    public AdCacheRefreshTask(AdStrategyManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!manager.requesting.get()) {
            manager.requestConfig();
        }
    }
}
