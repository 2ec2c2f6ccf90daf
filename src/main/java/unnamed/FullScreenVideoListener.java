/*
 * Receives load results for a full-screen video ad and passes them to the owning RewardVideoAd2. A
 * failure marks no-fill and reports an error. A successful load stores the first ad, copies its
 * extras and price, then notifies the host's listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class FullScreenVideoListener implements KsLoadManager.FullScreenVideoAdListener {
    public final RewardVideoAd2 adHost;

    public FullScreenVideoListener(RewardVideoAd2 adHost) {
        this.adHost = adHost;
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

    }

    @Override
    public void onError(int i, String s) {
        String tag = adHost.logTag;
        // values are computed but not used
        StringDecoder.decode("");
        StringDecoder.decode("");
        adHost.onNoAdFound();
        // The error text joins the numeric code and the SDK message, after no-fill is marked.
        adHost.reportError(StringUtils2.newBuilderInt(i).append(StringDecoder.decode("")).append(s).toString());
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        String tag = adHost.logTag;
        StringDecoder.decode("");
        // An empty list or a null first entry counts as no-fill, the same as an error callback.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            adHost.onNoAdFound();
            adHost.reportError(StringDecoder.decode(""));
        } else {
            adHost.videoAd = list.get(0);
            adHost.applyExtras(adHost.videoAd.getMediaExtraInfo());
            if (adHost.videoAd.getECPM() > 0) {
                // eCPM arrives as an integer; dividing by 100.0 turns 1500 into 15.0, and zero or
                // negative prices skip this.
                adHost.applyEcpm((double) adHost.videoAd.getECPM() / 100.0d);
            }
            if (adHost.listener != null) {
                adHost.listener.onAdLoaded();
            }
        }
    }
}
