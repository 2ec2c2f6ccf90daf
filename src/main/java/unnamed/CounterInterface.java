package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** A counter of ad events (shows, impressions, attributions) for a position and ad source. */
public interface CounterInterface {
    /** Told the new count. */
    interface Listener {
    }

    /** Told of an ad event that was counted. */
    interface Callback {
    }

    /** Told when the count was reported. */
    interface ReportCallback {
    }

    default int getPositionId() {
        return 0;
    }

    default int getSourceId() {
        return 0;
    }

    default int getPriority() {
        return 0;
    }

    default void increment(Listener listener) {}

    default void attachLoader(AdLoader adLoader, Listener listener) {}

    default void onAdEvent(AdLoader adLoader, Callback callback) {}

    default void clearCallback(Callback callback) {}

    default void onLoadSkipped(AdLoader adLoader, ReportCallback callback) {}

    default void reportCount(ReportCallback callback) {}

    default void subscribe(Object subscriber) {}
}
