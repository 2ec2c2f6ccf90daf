// Stand-in for the maker's SDK com.xiang.yun (not served here): the ad worker of one ad position. No ad network is
// reachable here: load() reports no fill to the listener on the main thread, show() shows nothing.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import unnamed.AdEventListener2;
import unnamed.NativeAdViewHolder;

public class XYAdHandler {
    public static final String NO_FILL = "no ad: no ad network here";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Context context;
    public final XYAdRequest request;
    public final NativeAdViewHolder params;
    public AdEventListener2 listener;
    public final String adProductID = "";
    public final String adPositionID;
    public String adWorkerLog = "";
    public final XYAdHandler adWorker = this;
    public final unnamed.ShowHelper mShowHelper = new unnamed.ShowHelper();
    private final java.util.Map<String, unnamed.TaskState> statisticsBeans = new java.util.HashMap<>();
    public boolean hasDealCallBack;
    public boolean isInitialized = true;
    private boolean destroyed;

    public XYAdHandler(Context context, XYAdRequest request) {
        this(context, request, null, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, NativeAdViewHolder params) {
        this(context, request, params, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, NativeAdViewHolder params, AdEventListener2 listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
        this.adPositionID = request != null ? request.adPosition : "";
    }

    public static XYAdHandler newCacheAdWorker(XYAdHandler handler) {
        return new XYAdHandler(handler.context, handler.request, handler.params, null);
    }

    /** Runs a task of the handler's loaders on the main thread after a delay. */
    public void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public void setAdListener(AdEventListener2 listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            if (destroyed || hasDealCallBack) return;
            hasDealCallBack = true;
            if (listener != null) listener.onAdFailed(NO_FILL);
        });
    }

    public void show(Activity activity) {
    }

    public void show(Activity activity, NativeAdViewHolder params) {
    }

    public boolean isReady() {
        return false;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public <T> T getADListener() {
        @SuppressWarnings("unchecked") T t = (T) listener;
        return t;
    }

    public NativeAdViewHolder getParams() { return params; }
    public String getPosition() { return adPositionID; }
    public String getVAdPosId() { return adPositionID; }
    public String getCacheKey() { return adPositionID; }
    public String getNormalCacheKey() { return adPositionID; }
    public String getAdCodeSharePoolCacheKey() { return adPositionID; }
    public String getHighEcpmPoolCacheKey() { return adPositionID; }
    public String getBottomAdPoolCacheKey() { return adPositionID; }
    public String getAdWorkerLog() { return adWorkerLog; }
    public void setAdWorkerLog(String log) { adWorkerLog = log; }
    public int getLoadMode() { return 0; }
    public Double getLowestEcmp() { return null; }
    public Double getBidLimitEcpmWhenFillHighEcpmPoolMode() { return null; }
    public int getRequestStgType() { return 0; }

    /** No ad, so no ad info, loader, statistics or loader group. */
    public <T> T getAdInfo() { return null; }
    public AdLoader getSucceedLoader() { return null; }
    public unnamed.TaskState getCurrentAdWorkerStatisticsAdBean(String key) { return statisticsBeans.computeIfAbsent(key, k -> new unnamed.TaskState()); }
    public <T> T getAdLoaderStratifyGroup() { return null; }
    public AdLoader autoGetCache(boolean highEcpm, boolean remove) { return null; }
    public AdLoader getCache(String cacheKey, String adPosition, int type) { return null; }
    public boolean isSuccessLoader(AdLoader loader) { return false; }

    public boolean isNormalMode() { return true; }
    public boolean isCacheMode() { return false; }
    public boolean isPushCacheMode() { return false; }
    public boolean isStartPreLoadMode() { return false; }
    public boolean isPreloadAfterImpressionMode() { return false; }
    public boolean isCacheHighEcpmMode() { return false; }
    public boolean isFillHighEcpmMode() { return false; }
    public boolean isFillHighEcpmPoolMode() { return false; }
    public boolean isFillBottomAdPoolMode() { return false; }
    public boolean isFillVAdPosIdCacheMode() { return false; }
    public boolean isVAdPosIdRequestMode() { return false; }
    public boolean isLoadVAdPosIdHostRequest() { return false; }
    public boolean hasUploadUnit(Object position) { return false; }
    public boolean isPositionIsSourceRequestUpload(String position) { return false; }

    /** The cache and pool loads of the SDK: no ad to cache, so each is a load reporting no fill. */
    public void loadPushCache() { load(); }
    public void loadPushCacheCheckCacheEmptyAutoPush() { load(); }
    public void loadPushCacheForStartPreLoad() { load(); }
    public void loadFillVADPosIdCache() { load(); }
    public void loadFillVADPosIdCacheEmptyAutoPush() { load(); }
    public void loadFillVADPosIdCacheForStartPreLoad() { load(); }
    public void loadFillBottomAdPool(Object holder) { load(); }
    public void loadFillHighEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long startTime, long lastTime) { load(); }

    public void autoPutCache(String key, AdLoader loader) { }
    public void refreshCacheToAdCachePool(String key) { }
    public void updateUnitBeanByAutoConfig(String adUnitId, Object config) { }
    public void updateUnitHasAutoConfig(String adPosition, boolean hasAutoConfig) { }
    public void updateUnitBeanByShareCachePoolAd(String unitId, AdLoader loader) { }
    public void uploadAdUnitRequestEvent(Object position) { }
    public void addUnitRequestNum(Object position) { }
    public void addAdLoadedSuccessCount(String adUnitId) { }
    public void appendDebugMessage(String message) { }

    public static class FailureContext {
        public final XYAdHandler adWorker;
        public final AdLoader adLoader;

        public FailureContext(XYAdHandler adWorker, AdLoader adLoader) {
            this.adWorker = adWorker;
            this.adLoader = adLoader;
        }
    }

    public static class AdShowListener {
        public final XYAdHandler owner;

        public AdShowListener(XYAdHandler owner) {
            this.owner = owner;
        }
    }
}
