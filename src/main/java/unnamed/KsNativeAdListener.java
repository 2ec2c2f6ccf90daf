/*
 * Passes the outcome of a native ad request back to the owning loader. An error, a null or empty
 * list, or a null first entry marks the load failed and reports an error, with any error code
 * placed ahead of the SDK message. Otherwise the loader stores the first ad, applies its extras
 * and wraps it in a feed holder, and then its listener is told the ad loaded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class KsNativeAdListener implements KsLoadManager.NativeAdListener {
    public final KsAdLoader owner;

    public KsNativeAdListener(KsAdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onError(int code, String message) {
        StringDecoder.decode("");
        owner.onLoadFailed();
        owner.reportError(StringUtils2.newBuilderInt(code).append(StringDecoder.decode("")).append(message).toString());
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            owner.onLoadFailed();
            owner.reportError(StringDecoder.decode(""));
            return;
        }
        owner.nativeAd = list.get(0);
        owner.applyExtras(owner.nativeAd.getMediaExtraInfo());
        owner.feedHolder = new KsFeedAdHolder(owner.nativeAd, owner.adEventListener);
        if (owner.adEventListener != null) {
            owner.adEventListener.onAdLoaded();
        }
    }
}
