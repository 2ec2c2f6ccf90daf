/*
 * Receives draw-ad load results from the SDK and writes them into the shared KsDrawAdLoader. On
 * success it stores the first ad, applies its media extras, attaches an interaction listener and
 * signals the load. On empty input or an error it resets the loader's state and reports a failure.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/**
 * 快手信息流广告加载监听器
 */
public class KsDrawAdLoadListener implements KsLoadManager.DrawAdListener {

    public final KsDrawAdLoader adapter;

    public KsDrawAdLoadListener(KsDrawAdLoader adapter) {
        this.adapter = adapter;
    }

    public void onDrawAdLoad(@Nullable List<KsDrawAd> loadAds) {
        String loadNaMsg = adapter.logTag + StringDecoder.decode("");
        // Only the first ad is used. A null list, an empty list or a null first element all count
        // as a failed load, with state reset before the failure is reported.
        if (loadAds == null || loadAds.size() <= 0 || loadAds.get(0) == null) {
            adapter.resetState();
            adapter.notifyLoadFailed(StringDecoder.decode(""));
            return;
        }
        adapter.drawAd = loadAds.get(0);
        adapter.applyExtras(adapter.drawAd.getMediaExtraInfo());
        // The listener is kept on the loader as well as attached to the ad; only clicks and shows
        // are forwarded to the callback.
        adapter.interactionListener = new KsDrawAd.AdInteractionListener() {
            public void onVideoPlayStart() {
                String startMsg = adapter.logTag + StringDecoder.decode("");
            }

            public void onVideoPlayEnd() {
                String playEndMsg = adapter.logTag + StringDecoder.decode("");
            }

            public void onVideoPlayError() {
                String errorMsg = adapter.logTag + StringDecoder.decode("");
            }

            public void onVideoPlayPause() {
                String pauseMsg = adapter.logTag + StringDecoder.decode("");
            }

            public void onVideoPlayResume() {
                String resumeMsg = adapter.logTag + StringDecoder.decode("");
            }

            public void onAdClicked() {
                String clickMsg = adapter.logTag + StringDecoder.decode("");
                if (adapter.callback != null) {
                    adapter.callback.onAdClicked();
                }
            }

            public void onAdShow() {
                String exposeMsg = adapter.logTag + StringDecoder.decode("");
                if (adapter.callback != null) {
                    adapter.callback.onAdShowed();
                }
            }
        };
        // The listener is attached before onAdLoaded fires, so a show or click after the load
        // callback is already forwarded.
        adapter.drawAd.setAdInteractionListener(adapter.interactionListener);
        if (adapter.callback != null) {
            adapter.callback.onAdLoaded();
        }
    }

    public void onError(int errorCode, String errorMsg) {
        String failMsg = adapter.logTag + StringDecoder.decode("") + StringDecoder.decode("") + errorMsg;
        adapter.resetState();
        // The failure message puts the numeric error code first, then a decoded string, then the
        // SDK's message.
        adapter.notifyLoadFailed(StringUtils2.newBuilderInt(errorCode).append(StringDecoder.decode("")).append(errorMsg).toString());
    }
}
