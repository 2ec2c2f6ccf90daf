/*
 * Loads and shows native ads through the ad SDK for a bidding reward slot. Timeout notification
 * starts a load once the SDK is ready, show() displays the native ad, and the loaded ad's raw
 * AdInfo is read back by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsAdLoader extends KsBiddingRewardAdapter {

    public KsNativeAd nativeAd;
    public KsFeedAdHolder feedHolder;

    public KsAdLoader(Context context, AdSource2 adSource2, PositionConfigBean.PositionConfigItem adPositionItem, AdEventListener2 adEventListener, NativeAdViewHolder nativeAdViewHolder, String requestId) {
        super(context, adSource2, adPositionItem, adEventListener, nativeAdViewHolder, requestId);
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is not used; showing goes through showNativeAd().
        showNativeAd();
    }

    @Override
    public void notifyTimeout() {
        // The load is deferred through whenSdkReady, so it starts only once the SDK can take
        // requests.
        whenSdkReady(new NativeAdLoader(this));
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    // Reads the ad's internal AdInfo by reflection
    @Override
    public Object extractRawResponse() throws Throwable {
        // nativeAd must already be loaded, or this throws NullPointerException. A missing field
        // throws NoSuchFieldException, and a value that is not an AdInfo throws
        // ClassCastException. The method declares Throwable, so all of these reach the caller.
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(nativeAd);
        return adInfo;
    }
}
