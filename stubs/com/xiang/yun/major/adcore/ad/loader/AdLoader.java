// Stand-in for the maker's SDK com.xiang.yun (not served here): the base of the ad loaders of the SDK's ad pipeline. No ad
// network is reachable here, so a loader never fills: load() reports a failure, the state getters answer 'not loaded'.
package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.component.views.style.IInteractionAdRender;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import com.xiang.yun.major.adcore.global.AdSourceType;
import unnamed.AdAdapter;
import unnamed.AdEventListener;
import unnamed.AdEventListener2;
import unnamed.AdPosition;
import unnamed.NativeAdViewHolder;

public abstract class AdLoader {
    public String adCodeId, adId, adName, adPosId, adPositionId, adSlotId, adSourceId, adUnitId;
    public String configId, debugInfo, debugTag, groupId, groupSessionId, loaderKey, loaderName, name;
    public String positionId, primaryKey, requestId, secondaryKey, sequentialId, sessionId, sourceId, sourceName;
    public String sourceType, unitId, adSourceType, codeId, posId, placementId, extraTag, tag;
    public String statsKey, adTitle, logLabel, primeRit, clientIp, slotId, lastError, fetchToken, loaderConfig, positionItem;
    public int maxLoadCount, resultCode, slotIndex, flowIndex, index, chainIndex, poolIndex, sortIndex;
    public int retryCount, attempts, failCount, loadState, status, priority, weight, subWeight;
    public int adType, expireMinutes, price, muteMode, soundMode, errorCode, adLoadSeq, state, videoMode;
    public long cacheTime, bestWaiting;
    public boolean moduleAdInfoError, awaitingShow, canRequest, cancelled, consumed, discarded, filtered, finished;
    public boolean hasEcpm, hasFailed, hasPredictedEcpm, hasResult, invalid, isInvalid, isReport, loadCompleted;
    public boolean loadSucceeded, loadSuccess, locked, needReload, hasLoadedAd, ready, responded, retryable;
    public boolean reusable, showCountLimited, shown, stopped, succeeded, biddingStarted, loaded, adLoaded, loadEnded, requesting;
    public Double ecpm;
    public AdLoader next, prev, nextLoader, currentLoader;
    public XYAdHandler adHandler, handler, backupHandler, targetHandler;
    @SuppressWarnings("rawtypes")
    public AdAdapter adapter;
    public Object owner, ownerChain;
    public unnamed.AdLoaderChain controller;
    public unnamed.AdLoaderChain parentChain;
    public unnamed.AdSource2 adSourceConfig, sourceInfo;
    public unnamed.AdSource2 adSource, adSourceInfo;
    public Object loadStatistics, statsSource, loaderInfo, resultMap, adRequest;
    @SuppressWarnings("rawtypes")
    public AdAdapter nativeAdData, adItem;
    public Context context, hostContext, adContext;
    public Activity activity;
    public NativeAdViewHolder adViewHolder, holder, viewHolder;
    public AdEventListener2 listener, adListener;
    public AdEventListener eventListener;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public final LoadInfo loadInfo = new LoadInfo();
    public final BidTracker bidTracker = new BidTracker();
    public final RequestState requestState = new RequestState();
    public final ReadInfo adInfo = new ReadInfo();
    public final AdStats adStats = new AdStats();
    public final AdDetail adDetail = new AdDetail();
    public final BidExtras bidExtras = new BidExtras();
    private final AdPosition statisticsAdBean = new AdPosition();
    private int flags;

    public AdLoader(Context context, Object adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener,
                    NativeAdViewHolder viewHolder, String requestId) {
        this.context = this.hostContext = this.adContext = context;
        this.adSource = this.adSourceInfo = this.adSourceConfig = this.sourceInfo = adSource instanceof unnamed.AdSource2 ? (unnamed.AdSource2) adSource : null;
        this.positionConfigItem = positionConfigItem;
        this.listener = this.adListener = listener;
        if (listener instanceof AdEventListener) this.eventListener = (AdEventListener) listener;
        this.adViewHolder = this.holder = this.viewHolder = viewHolder;
        this.requestId = requestId;
        if (positionConfigItem != null) {
            adId = adCodeId = adSlotId = adSourceId = adUnitId = unitId = codeId = posId = placementId = positionId = positionConfigItem.getAdId();
            sourceType = adSourceType = sourceName = positionConfigItem.getAdPlatform();
            adType = positionConfigItem.getAdType();
        }
    }

    /** Loads: there is no ad network here, so the load fails at once. */
    public void load() {
        loadAd();
    }

    public void loadAd() {
        onLoadFailed("no ad: no ad network here");
    }

    public void onLoadFailed(String message) {
        loadCompleted = finished = responded = hasFailed = true;
        loadSuccess = loadSucceeded = succeeded = false;
        if (listener != null) listener.onAdFailed(message);
    }

    public void onLoadFailed() {
        onLoadFailed("");
    }

    public void reportLoadFailure(String message) { onLoadFailed(message); }
    public void loadFailed(String message) { onLoadFailed(message); }
    public void handleError(String message) { onLoadFailed(message); }
    public void onNoAdFound() { onLoadFailed(""); }
    public void onLoadError(String message) { onLoadFailed(message); }
    public void endLoad() { loadEnded = true; }

    /** The ad could not be shown. */
    public void recordShowError(String message) { lastError = message; }

    public void reportShowError(String message) {
        if (listener != null) listener.onAdShowFailed();
    }

    public void notifyLoadFailed(String message) {
        onLoadFailed(message);
    }

    public void notifyLoadFailed() {
        onLoadFailed("");
    }

    public void notifyFailed(String message) {
        onLoadFailed(message);
    }

    public void notifyFailed() {
        onLoadFailed("");
    }

    public void reportLoadError(int code, String message) {
        onLoadFailed(code + " " + message);
    }

    /** Takes the show context a waterfall hands over before show(). */
    public void init(Context context, XYAdHandler adHandler, Object config, String adPosition, Object listener) {
        if (context != null) this.context = this.hostContext = this.adContext = context;
        this.adHandler = this.handler = adHandler;
        this.positionId = adPosition;
        if (listener instanceof AdEventListener2) this.listener = this.adListener = (AdEventListener2) listener;
        if (listener instanceof AdEventListener) this.eventListener = (AdEventListener) listener;
    }

    public void prepareShow(Context context, XYAdHandler adHandler, Object config, String adPosition, Object listener) {
        init(context, adHandler, config, adPosition, listener);
    }

    public void setShowContext(Context context, XYAdHandler adHandler, Object config, String adPosition, Object listener) {
        init(context, adHandler, config, adPosition, listener);
    }

    public void markBidTime() { bidTracker.startTime = System.currentTimeMillis(); }

    public void destroy() {
        next = prev = nextLoader = null;
    }

    public void addFlag(int flag) { flags |= flag; }
    public void setFlag(int flag) { flags |= flag; }
    public void clearFlag(int flag) { flags &= ~flag; }
    public void removeFlag(int flag) { flags &= ~flag; }
    public void setReady(boolean ready) { this.ready = ready; }
    public void setLoadState(int state) { loadState = state; }
    public void setFallback(AdLoader loader) { nextLoader = loader; }
    public void setChainedLoader(AdLoader loader) { next = loader; }
    public void setOwner(Object owner) { this.owner = this.ownerChain = owner; }
    public void bindController(unnamed.AdLoaderChain controller) { this.controller = controller; }
    public void markUsed() { consumed = true; }
    public void markSelected() { }
    public AdLoader nextAvailable() { return next; }
    /** The first loader of the chain with an ad ready to show: none, as nothing loads. */
    public AdLoader peekAvailable() { return null; }
    public boolean isReady() { return ready; }
    public boolean isShown() { return shown; }
    public boolean isLoaded() { return loadSuccess; }
    public boolean isFailed() { return hasFailed; }
    public boolean isFinished() { return finished; }
    public double getEcpm() { return ecpm != null ? ecpm : 0d; }
    public int getPriority() { return priority; }
    public int getWeight() { return weight; }
    public AdSourceType getAdSourceType() { return AdSourceType.OTHER; }
    public AdSourceType getSourceType4() { return getAdSourceType(); }
    public AdSourceType getSourceType5() { return getAdSourceType(); }
    public PositionConfigBean.PositionConfigItem getPositionConfigItem() { return positionConfigItem; }
    public LoadInfo getLoadInfo() { return loadInfo; }
    public TTAdNative createAdNative2() { return TTAdSdk.getAdManager().createAdNative(context); }
    public TTAdNative getAdNative() { return createAdNative2(); }
    public TTAdNative getTtAdNative() { return createAdNative2(); }
    public INativeAdRender createRender(INativeAdRender render) { return render; }
    public INativeAdRender wrapNativeRender(INativeAdRender render) { return render; }
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) { return render; }
    public void whenSdkReady(Runnable task) { task.run(); }

    /** The statistics of this loader's request, as they are reported. */
    public AdPosition getStatisticsAdBean() { return statisticsAdBean; }

    public void show(Activity activity, int orientation) { show(activity); }
    public void showWithOrientation(Activity activity, int orientation) { show(activity); }
    public void showAd(Activity activity) { }
    public void showAd(Activity activity, int orientation) { showAd(activity); }

    public boolean isTakenFromHighEcpmPool() { return false; }
    public boolean hasBidResult() { return false; }
    public boolean hasCache() { return false; }
    public boolean hasResponse() { return false; }
    public boolean isActive() { return false; }
    public boolean isAvailable() { return false; }
    public boolean isBidAd() { return false; }
    public boolean isBidEnabled() { return false; }
    public boolean isBidding() { return false; }
    public boolean isBiddingLoader() { return false; }
    public boolean isCacheLoader() { return false; }
    public boolean isCacheReady() { return false; }
    public boolean isCacheType() { return false; }
    public boolean isCacheable() { return false; }
    public boolean isCached() { return false; }
    public boolean isChainable() { return false; }
    public boolean isClientBidding() { return false; }
    public boolean isClosed() { return false; }
    public boolean isCritical() { return false; }
    public boolean isFromCache() { return false; }
    public boolean isFromPool() { return false; }
    public boolean isLoading() { return false; }
    public boolean isPreloaded() { return false; }
    public boolean isResponseInvalid() { return false; }
    public boolean isServerBidding() { return false; }
    public boolean isSharedCache() { return false; }
    public boolean isUsed() { return false; }
    public boolean isValid() { return false; }
    public boolean isTakenFromCache() { return false; }
    public boolean isTakenFromSharedPool() { return false; }
    public boolean needLessCallAd() { return false; }
    public boolean hasActivity() { return false; }
    public boolean isAutoRefresh() { return false; }
    public boolean isBiddingEnabled() { return false; }
    public boolean isBiddingSupported() { return false; }
    public boolean isRewardType() { return false; }
    public boolean isSupported() { return false; }
    public boolean isSupportBidding() { return false; }
    public boolean isTemplateAd() { return false; }
    public boolean isVideoAd() { return false; }
    public boolean reportsBidResult() { return false; }
    public boolean supportsBidding() { return false; }
    public boolean supportsRender() { return false; }
    public boolean isAdAvailable() { return false; }
    public boolean shouldRequestBid() { return false; }
    public double getEcpmPrice() { return 0d; }
    public double getBidPrice() { return 0d; }
    public double getPrice() { return 0d; }
    public double getRealEcpm() { return 0d; }
    public double getScore() { return 0d; }
    public double getRankValue() { return 0d; }
    public double getCurrentPrice() { return 0d; }
    public int getRank() { return 0; }
    public String getLogName() { return ""; }
    public String getUserId() { return ""; }
    public String getMediaExtra() { return ""; }
    public String getExtraUserData() { return ""; }
    public String getExtraCustomData() { return ""; }
    public unnamed.AdSource2 getAdSource() { return adSource; }
    public unnamed.AdSource2 getAdSourceInfo() { return adSourceInfo; }
    public unnamed.AdSource2 getSource() { return adSource; }
    public unnamed.AdSource2 getSourceInfo() { return sourceInfo; }
    public Object getRequest() { return null; }
    public Object getBidInfo() { return null; }
    public Object getAdData() { return null; }
    public Object getAdObject() { return null; }
    public Object getAdExtraInfo() { return null; }
    public Object getBidExtras() { return null; }
    /** The raw answer of the ad network (read by reflection in the real SDK): none here. */
    public Object getAdInfo() throws Throwable { return null; }
    public Object extractJsonObject() throws Throwable { return null; }
    public Object extractRawResponse() throws Throwable { return null; }
    public Object getAdExtras() throws Throwable { return null; }
    public Object getAdJson() throws Throwable { return null; }
    public Object getExtraInfo() throws Throwable { return null; }
    public Object getExtraJson() throws Throwable { return null; }
    public Object getRawAdInfo() throws Throwable { return null; }
    public Object getRawJson() throws Throwable { return null; }
    public Object getRawResponse() throws Throwable { return null; }
    public Object getReflectJson() throws Throwable { return null; }
    public Object getReflectedJsonResponse() throws Throwable { return null; }
    public Object reflectJson() throws Throwable { return null; }
    public AdLoader nextInChain() { return next; }
    public void cancelLoad() { }
    public void handleLoadFailure() { }
    public void cancelTimeoutTask() { }
    public void clearPending() { }
    public void releaseAd() { }
    public void updateEcpm(int ecpm, String level) { }
    public void handleExtraInfo(java.util.Map<String, Object> extras) { }
    public void trackLoadResult(String message, int code, int state) { }
    public boolean supportsWinReport() { return false; }
    public void onChainReady() { }
    public void onCachedAdDropped() { }
    public void onShowSwapped() { }
    public void onPickedFromPool() { }
    public void onSelected() { }
    public void refresh() { }
    public void reportLoss() { }
    public void resetState() { }
    public void runLoad() { }
    public void startRequest() { }
    public void stopLoading() { }
    public void doShow() { }
    public void finishLoading() { }
    public void finishRequest() { }
    public void flushSummary() { }
    public void loadNext() { }
    public void retryLoad() { loadNext(); }
    public void markFailed() { }
    public void markFailed(String reason) { lastError = reason; hasFailed = true; }
    public void onNoActivity() { }
    public void performShow() { }
    public void releaseResources() { }
    public void showNativeAd() { }
    public void reportWin() { }
    public void onAdShowed() { }
    public void onDestroy() { }
    public void destroyAd() { }
    public void apply() { }
    public void fetchAd2() { }
    public void fillAppInfo() { }
    public void loadNativeAdRequest() { }
    public void parseBidExtras() { }
    public void reportSummary() { }
    public void reportUrls() { }
    public void requestAd() { }
    public void requestBid() { }
    public void requestBidding() { }
    public void restoreExtras() { }
    public void resumeAd() { }
    public void setBidState(int value) { }
    public void onShowFailed(String value) { }
    public void notifyError(String value) { }
    public void recordBidEvent(String value) { }
    public void reportError(String value) { }
    public void reportFailure(String value) { }
    public void setSummary(String value) { }
    public void setErrorMessage(String value) { }
    public void logDebug(String value) { }
    public void setLoadEnabled(boolean value) { }
    public void setInBidding(boolean value) { }
    public void attach(Object value) { }
    public void bindWaterfall(Object value) { }
    public void setShowController(Object value) { }
    public void notifyLoss(AdLoader value) { }
    public void replaceWith(AdLoader value) { }
    public void onTopLoaderSet(AdLoader value) { }
    public void onLowerLoaderSet(AdLoader value) { }
    public void onAdLoaded(AdLoader value) { }
    public void onLoadFinished(AdLoader value) { }
    public void show(Activity activity) { }
    public void showAdView(Activity value) { }
    public void showFeedAd(Activity value) { }
    public void showInternal(Activity value) { }
    public void show3(Activity value) { }
    public void applyEcpm(Double value) { }
    public void updateBidPrice(Double value) { }
    public void setPositionConfig(PositionConfigBean value) { }

    public static class LoadInfo {
        public String fillMode;
        public int loadMode, handlerId;
        public Double lowestEcpm;
        public boolean sourceRequestUpload;
    }

    public static class BidTracker {
        public long startTime;
    }

    public static class RequestState {
        public long startUptime;
        public boolean timedOut;
    }

    /** What the loader read of its ad for the reports. */
    public static class ReadInfo {
        public String adClassName, firstExtra, secondExtra, firstInfo, secondInfo, thirdInfo, fourthInfo, fifthInfo;
    }

    /** What the loader noted of the show for the reports. */
    public static class AdStats {
        public String activityName;
        public boolean inForeground, keywordRemoved, duplicate;
    }

    /** What the loader read of its ad's app and advertiser. */
    public static class AdDetail {
        public String appName, corporationName, packageName, description, extraValue;
    }

    /** What the bid answer said of the ad. */
    public static class BidExtras {
        public String adUnitId, bidPrice, nurl, creativeId, currency, advertiserDomain;
    }

    /** A listener that forwards to its target until the target is let go. */
    public static class ListenerProxy {
        public Object target;
    }
}
