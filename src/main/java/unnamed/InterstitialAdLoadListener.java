/*
 * Handles the result of an interstitial ad load request for its owning loader. On error or an
 * empty result it resets the loader's loading state and reports a failure; on success it stores
 * the first ad on the loader, applies its media extra info, installs an interaction listener and
 * then signals onAdLoaded. The interaction listener forwards click, show, page dismiss and skip
 * events to the loader's callback when one is set; the other events only read the tag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/**
 * 插屏加载监听
 */
public class InterstitialAdLoadListener implements KsLoadManager.InterstitialAdListener {

    /**
     * The loader whose tag, ad, listener and callback fields this class reads and writes.
     */
    public final InterstitialAdLoader owner;

    public InterstitialAdLoadListener(final InterstitialAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int i, String msg) {
        String tag = owner.tag;
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Loading is reset before the failure is reported, the same order as the empty-result path
        // below.
        owner.resetLoading();
        // 加载失败
        owner.reportFailure(StringUtils2.newBuilderInt(i).append(StringDecoder.decode("")).append(msg).toString());
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        String tag = owner.tag;
        String message = StringDecoder.decode("") + list;
        // Null and empty lists both count as a failed load.
        if (list == null || list.size() == 0) {
            owner.resetLoading();
            owner.reportFailure(StringDecoder.decode(""));
            return;
        }

        // Only the first ad is used, and it must be stored first because the next two calls go
        // through owner.ad.
        owner.ad = list.get(0);
        owner.applyMediaExtraInfo(owner.ad.getMediaExtraInfo());
        // The listener is also saved on the owner alongside the ad.
        owner.ad.setAdInteractionListener(owner.listener = new KsInterstitialAd.AdInteractionListener() {

            @Override
            public void onAdClicked() {
                String tag = owner.tag;
                StringDecoder.decode("");

                if (owner.callback != null) {
                    owner.callback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                String tag = owner.tag;
                StringDecoder.decode("");
            }

            @Override
            public void onAdShow() {
                String tag = owner.tag;
                StringDecoder.decode("");

                if (owner.callback != null) {
                    owner.callback.onAdShowed();
                }
            }

            // The callback's close event comes from page dismissal; onAdClosed above only reads
            // the tag.
            @Override
            public void onPageDismiss() {
                String tag = owner.tag;
                StringDecoder.decode("");

                if (owner.callback != null) {
                    owner.callback.onAdClosed();
                }
            }

            @Override
            public void onSkippedAd() {
                String tag = owner.tag;
                StringDecoder.decode("");

                if (owner.callback != null) {
                    owner.callback.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                String tag = owner.tag;
                StringDecoder.decode("");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                String tag = owner.tag;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onVideoPlayStart() {
                String tag = owner.tag;
                StringDecoder.decode("");
            }
        });

        // onAdLoaded fires only after the ad is stored and its interaction listener attached.
        if (owner.callback != null) {
            owner.callback.onAdLoaded();
        }
    }

    @Override
    public void onRequestResult(int i) {
        String tag = owner.tag;
        StringDecoder.decode("");
    }
}
