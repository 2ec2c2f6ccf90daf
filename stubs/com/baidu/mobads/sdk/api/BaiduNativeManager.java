// Stand-in for the Baidu Mobads ad SDK (not served here): the feed loader; a load reports no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.List;

public class BaiduNativeManager {
    public BaiduNativeManager(Context context, String adPlaceId) {}

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {}

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (listener != null) BaiduAd.post(() -> listener.onNoAd(0, BaiduAd.NO_AD));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNoAd(int code, String msg);
        void onNativeFail(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }
}
