package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The native ad of a CSJ loader as the app renders it, with the loader it came from. */
public class BiddingHelper extends AdAdapter<TTNativeAd> {
    public final AdLoader loader;

    public BiddingHelper(TTNativeAd ad, Object listener, AdLoader loader) {
        super(ad, listener instanceof AdEventListener2 ? (AdEventListener2) listener : null);
        this.loader = loader;
    }
}
