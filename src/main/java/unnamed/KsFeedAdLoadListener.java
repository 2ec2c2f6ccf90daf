/*
 * Receives the result of a feed ad load and writes it into the KsLoadListener owner. On success it
 * stores the first ad, turns its video sound off and attaches a listener that passes clicks, shows
 * and dislikes on to owner.adListener. An error or an empty result runs the owner's failure
 * handling and reports a reason.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/**
 * 快手 FeedAd监听
 **/
public class KsFeedAdLoadListener implements KsLoadManager.FeedAdListener {
    public final KsLoadListener owner;

    public KsFeedAdLoadListener(KsLoadListener call) {
        owner = call;
    }

    @Override
    public void onError(int code, String msg) {
        String TAG = owner.logTag;
        StringDecoder.decode("");
        StringDecoder.decode("");
        owner.handleLoadFailure();
        // The failure text is the error code, then a separator, then the message.
        owner.reportLoadFailure(StringUtils2.newBuilderInt(code).append(StringDecoder.decode("")).append(msg).toString());
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> datas) {
        String TAG = owner.logTag;
        StringDecoder.decode("");
        // A null list, an empty list or a null first entry all count as a failed load.
        if (datas == null || datas.size() <= 0 || datas.get(0) == null) {
            owner.handleLoadFailure();
            owner.reportLoadFailure(StringDecoder.decode(""));
        } else {
            owner.feedAd = datas.get(0);
            owner.handleMediaExtraInfo(owner.feedAd.getMediaExtraInfo());
            owner.feedAd.setVideoSoundEnable(false);

            // The listener is kept on the owner as well as set on the ad. Each callback checks
            // adListener again because it may be null.
            owner.interactionListener = new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    String TAG = owner.logTag;
                    StringDecoder.decode("");
                    if (owner.adListener != null) {
                        owner.adListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    String TAG = owner.logTag;
                    StringDecoder.decode("");
                    if (owner.adListener != null) {
                        owner.adListener.onAdShowed();
                    }
                }

                @Override
                public void onDislikeClicked() {
                    String TAG = owner.logTag;
                    StringDecoder.decode("");
                    if (owner.adListener != null) {
                        // A dislike is reported to the owner as the ad being closed.
                        owner.adListener.onAdClosed();
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            };
            // The listener is attached before onAdLoaded runs, so its callbacks are in place by
            // the time the owner learns of the ad.
            owner.feedAd.setAdInteractionListener(owner.interactionListener);
            if (owner.adListener != null) {
                owner.adListener.onAdLoaded();
            }
        }
    }
}
