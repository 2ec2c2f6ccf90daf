/*
 * Collects the statistics of one ad position in a single mutable AdRequestRecord and sends them as
 * JSON events through StatisticsUploader. The setPositionConfig, applyAutoConfig and
 * applyStrategyConfig methods fill the descriptive fields first. markFailure then calls
 * reportError, which stamps the start time, assigns placementId through initRequest and emits the
 * opening event. reportLoadResult records timing, price and outcome codes and emits the load
 * event. It stops early unless placementId was assigned. onLoadFinished stores a chain result code
 * and then either defers or resets both flags and emits the failure event via reportFailedChain.
 * findResultCode and reportFailedChain both walk the AdLoaderChain links to derive integer codes.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  广告位统计 聚合类，包括广告App统计，每次申请广告的事件统计
 */

public class PositionStatistics {

    public static final String logTag = StringDecoder.decode("");
    public Long lastUpdateTime;
    /**
     * Set once in the constructor, and also copied into requestRecord.appId by setPositionConfig.
     */
    public final String positionKey;
    /**
     * Shared by every method here; each report reads the values that earlier calls left in it.
     */
    public final AdRequestRecord requestRecord;
    /**
     * Set by initRequest and reset by onLoadFinished. reportLoadResult uses compareAndSet on it so
     * that it regenerates placementId only when no request is marked as started.
     */
    public final AtomicBoolean reportStarted;
    /**
     * Set when reportLoadResult passes its early checks and cleared when onLoadFinished reports a
     * failure; no method here reads it.
     */
    public final AtomicBoolean loadStarted;

    public PositionStatistics(String positionKey) {
        this.positionKey = positionKey;
        this.requestRecord = new AdRequestRecord();
        requestRecord.appId = positionKey;
        this.reportStarted = new AtomicBoolean(false);
        this.loadStarted = new AtomicBoolean(false);
    }

    /**
     * Applies only when a global config exists and auto reporting is enabled. It then marks that
     * config so that reportError will proceed.
     */
    public final void markFailure(int state, String desc) {
        AdConfig appConfig = AppBootstrap2.appConfig;
        if (appConfig == null || !AppBootstrap2.autoReportEnable) {
            return;
        }
        appConfig.isCached = true;
        // For state 1 the opening event is sent only once: after reportError assigns placementId,
        // later calls skip it.
        if (state == 1 && TextUtils.isEmpty(requestRecord.placementId)) {
            reportError(desc);
        }
    }

    /**
     * Builds and emits the load-result event for the handler's current stratify group. It does
     * nothing unless a placementId exists and the group names an ad position.
     */
    public void reportLoadResult(XYAdHandler xyAdHandler) {
        AdLoader adLoader = xyAdHandler.getSucceedLoader();
        xyAdHandler.getParams();
        AdLoaderChain stratifyGroup = xyAdHandler.getAdLoaderStratifyGroup();

        String eventName = "";
        if (stratifyGroup != null) {
            eventName = stratifyGroup.adPosition;
        }

        // May call reportError, which assigns placementId. This is why the null check that follows
        // can pass on a first call.
        markFailure(1, null);
        if (requestRecord.placementId == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        if (TextUtils.isEmpty(eventName)) {
            StringDecoder.decode("");
            return;
        }
        loadStarted.set(true);
        // requestTime is uptime-based, matching startTime from reportError, so the two can be
        // subtracted. endTime is filled only if no earlier value was kept.
        long now = SystemClock.uptimeMillis();
        requestRecord.requestTime = now;
        if (requestRecord.endTime == null) {
            requestRecord.endTime = now;
        }
        final long start = requestRecord.requestTime;
        requestRecord.getElapsedTime();

        StringDecoder.decode("");
        StringDecoder.decode("");

        // Pricing comes from the position's current config when it names a channel. Otherwise
        // clickCount decides the cost: 1 (set by markConfigured) gives -1 with blank channel and
        // order, and any other value gives 0.
        TaskState taskState = xyAdHandler.getCurrentAdWorkerStatisticsAdBean(eventName);
        AdPosition head = taskState.config;
        if (head != null && !TextUtils.isEmpty(head.channel)) {
            requestRecord.ecpm = head.ecpm;
            requestRecord.priceValue = head.priceValue;
            requestRecord.costValue = head.costValue;
            requestRecord.channel = head.channel;
            requestRecord.orderNo = head.orderNo;
        } else {
            if (requestRecord.clickCount == 1) {
                requestRecord.costValue = -1;
                requestRecord.channel = "";
                requestRecord.orderNo = "";
            } else {
                requestRecord.costValue = 0;
            }
        }
        // isCached is reset here and becomes true again below only when the callback was handled
        // with a successful loader.
        requestRecord.isCached = false;

        // When the handler has not dealt with the callback, loadCount comes from the chain walk.
        // Otherwise clickCount becomes 4 with a successful loader or 3 without one, and loadCount
        // is fixed at -2.
        if (!xyAdHandler.hasDealCallBack) {

            final long tag = System.currentTimeMillis();
            requestRecord.loadCount = findResultCode(xyAdHandler.getAdLoaderStratifyGroup());
            final long tmg = System.currentTimeMillis();

            StringDecoder.decode("");
            final long cost = requestRecord.loadCount;
            StringDecoder.decode("");
            StringDecoder.decode("");

        } else {
            if (adLoader != null) {
                requestRecord.isCached = true;
                requestRecord.clickCount = 4;
            } else {
                requestRecord.clickCount = 3;
            }

            requestRecord.loadCount = -2;
        }


        // isValid is filled from isCached only the first time, and later calls keep that first
        // value.
        if (requestRecord.isValid == null) {
            requestRecord.isValid = requestRecord.isCached;
        }
        // If no request is marked as started (for example after onLoadFinished reset the flag), a
        // fresh placementId is generated before sending.
        boolean success = reportStarted.compareAndSet(false, true);
        if (success) {
            StringDecoder.decode("");
            initRequest();
        }


        StringDecoder.decode("");
        String uploadTag = StatisticsUploader.TAG;
        JSONObject object = new JSONObject();
        try {
            int strategyType = requestRecord.priority;
            boolean weighted = requestRecord.weight == 2;
            StatisticsUploader.putBaseParams(requestRecord, object);
            // Load duration in ms since reportError stamped startTime; e.g. startTime 1000 and
            // requestTime 1350 give 350.
            object.put(StringDecoder.decode(""), requestRecord.requestTime - requestRecord.startTime);
            if (!weighted) {
                object.put(StringDecoder.decode(""), requestRecord.isCached);
            }
            // Outcome details are added only for strategy types 2 and 4, and never when weight is
            // 2. applyAutoConfig sets weight to 1 and applyStrategyConfig sets it to 0.
            if (!weighted && (strategyType == 2 || strategyType == 4)) {
                object.put(StringDecoder.decode(""), requestRecord.codeToString(requestRecord.loadCount));
                if (!TextUtils.isEmpty(requestRecord.orderNo)) {
                    object.put(StringDecoder.decode(""), requestRecord.orderNo);
                }
                object.put(StringDecoder.decode(""), requestRecord.costValue);
                if (!TextUtils.isEmpty(requestRecord.channel)) {
                    object.put(StringDecoder.decode(""), requestRecord.channel);
                }
                object.put(StringDecoder.decode(""), requestRecord.clickCount);
            }
            if (!TextUtils.isEmpty(requestRecord.sdkVersion)) {
                object.put(StringDecoder.decode(""), requestRecord.sdkVersion);
            }
            object.put(StringDecoder.decode(""), strategyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.instance.eventTracker.trackEvent(StringDecoder.decode(""), object);
    }

    /**
     * Derives an integer code from the loader chain: -1 for no group, -2 when nothing decisive is
     * found, 0 when an empty chain belongs to a finished group, and otherwise a loadType or a
     * loader's resultCode.
     */
    public final int findResultCode(AdLoaderChain stratifyGroup) {
        StringDecoder.decode("");
        if (stratifyGroup == null) {
            StringDecoder.decode("");
            return -1;
        }
        AdLoaderChain chain = null;
        // A group with loadType 0 that is an AdRequestHolder is skipped in favour of its nextSlot;
        // any other group is walked from itself.
        if (stratifyGroup.loadType != 0) {
            chain = stratifyGroup;
        } else {
            if (stratifyGroup instanceof AdRequestHolder) {
                chain = ((AdRequestHolder) stratifyGroup).nextSlot;
            } else {
                chain = stratifyGroup;
            }
        }

        if (chain == null) {
            StringDecoder.decode("");
            return -2;
        }
        int result = -2;
        for (; ; ) {
            StringDecoder.decode("");
            boolean fromPool = chain.fromPool;
            boolean requesting = chain.loading;
            // A chain from the pool ends the walk with the default -2, since result has not been
            // changed on this path.
            if (fromPool) {
                StringDecoder.decode("");
                break;
            } else if (requesting) {
                if (chain.nextChain == null) {
                    StringDecoder.decode("");
                    result = -2;
                    break;
                }
                chain = chain.nextChain;
            } else {
                // detectCycle is evaluated before the empty check, so it runs even when the walk
                // returns 0.
                boolean ret = chain.detectCycle();
                if (chain.isEmpty() && stratifyGroup.finished) {
                    StringDecoder.decode("");
                    result = 0;
                    break;
                }

                // When detectCycle is true the walk moves on; a missing next chain ends it with
                // -2.
                if (ret) {
                    chain = chain.nextChain;
                    if (chain == null) {
                        StringDecoder.decode("");
                        break;
                    }
                } else {
                    // An unfinished chain reports its own loadType, and a finished one reports the
                    // resultCode of its first loader that has not failed.
                    if (!chain.finished) {
                        StringDecoder.decode("");
                        result = chain.loadType;
                    } else {
                        // first loader in the chain whose flag is not set
                        final AdLoader topLoader = chain.head;
                        AdLoader targetLoader = null;
                        for (AdLoader loader = topLoader; loader != null; loader = loader.nextLoader) {
                            if (!loader.hasFailed) {
                                targetLoader = loader;
                                break;
                            }
                        }

                        // If every loader has failed, result keeps its default of -2.
                        if (targetLoader != null) {
                            result = targetLoader.resultCode;
                        }
                        StringDecoder.decode("");
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Emits the opening event carrying appId, the new placementId and an optional network type. It
     * runs only after markFailure has marked the global config, because it dereferences that
     * config without a null check.
     */
    public void reportError(String placeId) {
        if (!AppBootstrap2.appConfig.isCached) {
            StringDecoder.decode("");
            return;
        }

        // This start time is the base for the duration sent by reportLoadResult.
        requestRecord.startTime = SystemClock.uptimeMillis();

        if (!TextUtils.isEmpty(placeId)) {
            requestRecord.networkType = placeId;
        }

        StringDecoder.decode("");
        // Assigns a new device-based placementId and marks the report as started before the event
        // is built.
        initRequest();
        String uploadTag = StatisticsUploader.TAG;
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), requestRecord.appId);
            object.put(StringDecoder.decode(""), requestRecord.placementId);
            object.put(StringDecoder.decode(""), requestRecord.networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.instance.eventTracker.trackEvent(StringDecoder.decode(""), object);
    }


    /**
     * Same as applyStrategyConfig except that weight is 1 instead of 0.
     */
    public void applyAutoConfig(PositionConfigBean autoStrategy) {

        requestRecord.weight = 1;

        requestRecord.sdkVersion = autoStrategy.getAutoStrategyId();

        requestRecord.priority = autoStrategy.getAutoStrategyType();

        // clickCount becomes 1 when the strategy carries at least one ad config entry and 2 when
        // the list is null or empty.
        if (autoStrategy.getAdConfig() != null && autoStrategy.getAdConfig().size() > 0) {
            markConfigured();
        } else {
            markNoConfig();
        }

    }

    public void markNoConfig() {
        requestRecord.clickCount = 2;
    }

    /**
     * Copies the position's descriptive fields into the record. The appId argument is stored as
     * eventName, which onLoadFinished uses to look up the task state.
     */
    public void setPositionConfig(PositionConfigBean autoStrategy, String appId) {
        requestRecord.appId = positionKey;
        requestRecord.requestId = autoStrategy.getAdPosName();
        requestRecord.errorCode = autoStrategy.getAdPositionType();
        requestRecord.platformName = autoStrategy.getAdPositionTypeName();
        requestRecord.adType = autoStrategy.getVAdPosId();
        requestRecord.screenName = autoStrategy.getVadPosName();
        requestRecord.sourceName = autoStrategy.getStgId();
        requestRecord.extra = autoStrategy.getStgName();
        requestRecord.sceneId = autoStrategy.getCrowdId();
        requestRecord.eventName = appId;

        PositionConfigBean.PositionConfigItem configBean = null;
        // The last config entry supplies orderIndex: with three entries, index 2 is read, and with
        // none the value is 0.
        if (autoStrategy.getAdConfig() != null && autoStrategy.getAdConfig().size() > 0) {
            configBean = autoStrategy.getAdConfig().get(
                    autoStrategy.getAdConfig().size() - 1);
        }

        final int orderIndex = configBean != null ? configBean.getPriorityS() : 0;
        requestRecord.orderIndex = orderIndex;
    }

    public void applyStrategyConfig(PositionConfigBean autoStrategy) {
        requestRecord.weight = 0;

        requestRecord.sdkVersion = autoStrategy.getAutoStrategyId();

        requestRecord.priority = autoStrategy.getAutoStrategyType();

        if (autoStrategy.getAdConfig() != null && autoStrategy.getAdConfig().size() > 0) {
            markConfigured();
        } else {
            markNoConfig();
        }
    }

    /**
     * 处理最终结果
     */
    public final void reportFailedChain(AdLoaderChain stratifyGroup) {
        // showCount defaults to -1 and is replaced by the code derived from the chain walk below.
        final AdRequestRecord rec = requestRecord;

        StringDecoder.decode("");
        int failCode = -1;

        if (stratifyGroup == null) {
            StringDecoder.decode("");
            rec.showCount = failCode;
        } else {

            AdLoaderChain chain = null;
            // Picks the starting chain by the same rule as findResultCode.
            if (stratifyGroup.loadType != 0) {
                chain = stratifyGroup;
            } else {
                if (stratifyGroup instanceof AdRequestHolder) {
                    chain = ((AdRequestHolder) stratifyGroup).nextSlot;
                } else {
                    chain = stratifyGroup;
                }
            }

            if (chain == null) {
                StringDecoder.decode("");
                failCode = -2;
                rec.showCount = failCode;
            } else if (chain instanceof AdShowController) {
                StringDecoder.decode("");
                failCode = -1;
            } else {
                // Disabled chains are skipped. The walk stops with -1 if the last chain is still
                // requesting, with the chain's loadType if it came from the pool, and with the
                // current failCode if no next chain exists.
                for (; ; ) {
                    StringDecoder.decode("");
                    int type = chain.loadType;
                    boolean isEnable = chain.enabled;
                    if (!isEnable) {
                        AdLoaderChain nextLst = chain.nextChain;
                        boolean nextFlag = nextLst == null;
                        boolean flag = chain.requesting;
                        if (nextFlag && flag) {
                            StringDecoder.decode("");
                            failCode = -1;
                            break;
                        }
                        if (chain.fromPool) {
                            StringDecoder.decode("");
                            failCode = type;
                            break;
                        }
                        if (nextLst == null) {
                            break;
                        }
                        chain = nextLst;
                    } else {
                        StringDecoder.decode("");
                        failCode = type;
                        break;
                    }
                }
            }

            rec.showCount = failCode;
        }

        StringDecoder.decode("");

        String uploadTag = StatisticsUploader.TAG;
        JSONObject object = new JSONObject();
        try {
            StatisticsUploader.putBaseParams(rec, object);
            object.put(StringDecoder.decode(""), rec.failReason);
            object.put(StringDecoder.decode(""), rec.retryTimes);
            object.put(StringDecoder.decode(""), rec.failMessage);
            object.put(StringDecoder.decode(""), rec.failSource);
            long failDuration = rec.failDuration;
            // failDuration is included only when positive, so 0 or negative values leave the key
            // out.
            if (failDuration > 0L) {
                object.put(StringDecoder.decode(""), failDuration);
            }
            object.put(StringDecoder.decode(""), rec.getElapsedTime());
            object.put(StringDecoder.decode(""), rec.orderIndex);
            int pageIndex = rec.pageIndex;
            // pageIndex was set by onLoadFinished from findResultCode just before this method
            // runs.
            object.put(StringDecoder.decode(""), rec.codeToString(pageIndex));
            int showCount = rec.showCount;
            // Codes of zero or below, including the -2 for a missing chain, are sent as -1.
            object.put(StringDecoder.decode(""), showCount > 0 ? showCount : -1);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            rec.getElapsedTime();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsUploader.instance.eventTracker.trackEvent(StringDecoder.decode(""), object);
    }

    /**
     * Finalises one load attempt. The error report is deferred only when retryTimes is 500,
     * eventName is set and that task state is not running; the task state is then marked visible
     * instead.
     */
    public final void onLoadFinished(XYAdHandler xyAdHandler) {

        boolean handleError = true;
        if (requestRecord.retryTimes == 500 && !TextUtils.isEmpty(requestRecord.eventName)) {
            TaskState taskState = xyAdHandler.getCurrentAdWorkerStatisticsAdBean(requestRecord.eventName);
            if (!taskState.running) {
                taskState.visible = true;
                handleError = false;
            }
        }
        // Computed in both branches, so pageIndex is current even when reporting is deferred.
        requestRecord.pageIndex = findResultCode(xyAdHandler.getAdLoaderStratifyGroup());
        // Clearing reportStarted lets the next reportLoadResult generate a new placementId.
        if (handleError) {
            loadStarted.set(false);
            reportStarted.set(false);
            reportFailedChain(xyAdHandler.getAdLoaderStratifyGroup());
        } else {
            StringDecoder.decode("");
        }

    }

    /**
     * Every call replaces placementId with a newly generated id.
     */
    public final void initRequest() {
        requestRecord.placementId = DeviceInfoHelper.generateDeviceUuid();
        StringDecoder.decode("");
        final String uuid = requestRecord.placementId;
        reportStarted.set(true);
    }

    /**
     * clickCount 1 also controls the pricing fallback in reportLoadResult, where it yields cost
     * -1.
     */
    public void markConfigured() {
        requestRecord.clickCount = 1;
    }
}
