/*
 * Receives splash ad load results for a SplashAdWrapper. A loaded ad is stored and the wrapper's
 * listener is told, while an error or a null ad releases the ad and reports an error.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashAdCallback implements KsLoadManager.SplashScreenAdListener {

    public final SplashAdWrapper splashAdWrapper;

    //构造方法中指定广告
    public SplashAdCallback(SplashAdWrapper adWrapper) {
        this.splashAdWrapper = adWrapper;
    }

    @Override
    public void onError(int code, String msg) {
        String tag = splashAdWrapper.tag;
        StringDecoder.decode("");
        StringDecoder.decode("");
        splashAdWrapper.releaseAd();

        // The report text is the code, followed by a decoded separator and then the message.
        splashAdWrapper.reportError(StringUtils2.newBuilderInt(code)
                .append(StringDecoder.decode(""))
                .append(msg).toString());
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
        String tag = splashAdWrapper.tag;
        String message = StringDecoder.decode("") + ksSplashScreenAd;
        if (ksSplashScreenAd == null) {
            splashAdWrapper.releaseAd();
            splashAdWrapper.reportError(StringDecoder.decode(""));
            return;
        }

        // The ad is stored before the listener fires, so onAdLoaded can use it.
        splashAdWrapper.splashAd = ksSplashScreenAd;
        splashAdWrapper.applyMediaExtraInfo(ksSplashScreenAd.getMediaExtraInfo());
        AdLoadCallback2 loadListener = splashAdWrapper.listener;
        // With no listener set, the ad is kept without any notice.
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }


    }
}
