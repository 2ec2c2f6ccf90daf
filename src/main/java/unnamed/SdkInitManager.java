package unnamed;

/** Starts the SDK layer once its config (AppContext.appInfo) is set: the ad source configs are read from the cache (once). */
public final class SdkInitManager {
    private static final SdkInitManager INSTANCE = new SdkInitManager();
    private boolean started;

    public static SdkInitManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        AdSourceIdConfigManager.init();
    }
}
