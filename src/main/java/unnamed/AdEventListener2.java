package unnamed;

/** What an ad load and show tells its listener; every call is optional. */
public interface AdEventListener2 {
    default void onAdLoaded() {}

    default void onAdFailed(String message) {}

    default void onAdShowed() {}

    default void onAdShowFailed() {}

    default void onAdClicked() {}

    default void onAdClosed() {}

    default void onVideoFinish() {}

    default void onRewardFinish() {}

    default void onSkippedVideo() {}

    default void onStimulateSuccess() {}
}
