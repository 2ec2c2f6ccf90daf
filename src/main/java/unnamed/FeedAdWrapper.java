package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;

/** A Baidu feed ad of the plain (non-video) styles: the native ad without a context of its own. */
public class FeedAdWrapper extends BaiduNativeAd {
    public FeedAdWrapper(NativeResponse ad, AdLoadCallback2 callback) {
        super(null, ad, callback);
    }
}
