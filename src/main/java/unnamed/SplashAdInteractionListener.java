/*
 * Maps splash-screen ad events onto the host SplashAdWrapper's listener: click to onAdClicked,
 * show start to onAdShowed, show error to onAdShowFailed, and show end or skip to onAdClosed. Each
 * handler reads the host's listener at call time and does nothing when it is null. The three
 * download-tips dialog events are ignored.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashAdInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashAdWrapper host;

    @Override
    public void onDownloadTipsDialogCancel() {}

    @Override
    public void onDownloadTipsDialogDismiss() {}

    @Override
    public void onDownloadTipsDialogShow() {}

    public SplashAdInteractionListener(SplashAdWrapper adWrapper) {
        this.host = adWrapper;
    }

    @Override
    public void onAdClicked() {
        String placementId = host.placementId;
        StringDecoder.decode("");
        if (host.listener != null) {
            host.listener.onAdClicked();
        }
    }

    @Override
    public void onAdShowEnd() {
        // Show end and skip both become onAdClosed, so the host listener cannot tell them apart.
        String placementId = host.placementId;
        StringDecoder.decode("");
        if (host.listener != null) {
            host.listener.onAdClosed();
        }
    }

    /**
     * The error code and extra text are not passed on; the host listener only learns that showing
     * failed.
     */
    @Override
    public void onAdShowError(int code, String extra) {
        String placementId = host.placementId;
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (host.listener != null) {
            host.listener.onAdShowFailed();
        }
    }

    @Override
    public void onAdShowStart() {
        String placementId = host.placementId;
        StringDecoder.decode("");
        if (host.listener != null) {
            host.listener.onAdShowed();
        }
    }

    @Override
    public void onSkippedAd() {
        String placementId = host.placementId;
        StringDecoder.decode("");
        if (host.listener != null) {
            host.listener.onAdClosed();
        }
    }
}
