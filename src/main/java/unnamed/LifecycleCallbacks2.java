package unnamed;

/** The session that drives a load controller: the controller reports to it, the sessions implement the second names. */
public interface LifecycleCallbacks2 {

    public default void onResume() {}

    public default void onPause() {}

    public default void onDestroy() {}

    public default boolean isActive() { return checkAndPrepare(); }

    public default Runnable getTask() { return createTimeoutTask(); }

    boolean checkAndPrepare();

    Runnable createTimeoutTask();

    void tryShowAd();

    void onSessionStart();

    void checkLoader();

    default boolean shouldReport() { return checkAndPrepare(); }

    default Runnable getTimeoutTask() { return createTimeoutTask(); }

    default void onAllFailed() { tryShowAd(); }

    default void onUnitReady() { onSessionStart(); }

    default void onBidFailed() { checkLoader(); }
}
