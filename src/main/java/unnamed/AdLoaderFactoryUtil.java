/*
 * Chooses and assembles the AdLoader for one ad-position config item, and picks the lifecycle
 * strategy object for a request. prepareLoader is the entry point: it applies the platform filter
 * and the ecpm floor, then calls buildLoader, which looks the source up in AdSourceRegistry and
 * calls createAdLoader. After that it checks cache readiness and the show-count cap before
 * returning a LoadResult. createAdLoader tries a built-in reward-video loader, then a factory
 * found by reflection, and finally falls back to AdLoaderImpl, which buildLoader treats as a
 * failure. Failures are reported through ReportHelper with numeric codes.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.ConcurrentHashMap;

public class AdLoaderFactoryUtil {

    /**
     * Resolution order: a RewardVideoAdLoader when the source type matches one decoded name and
     * adType is 1, then a loader from a factory whose class name is built from
     * AdRuleConverter.convert(sourceType), the source type and decoded parts, and finally
     * AdLoaderImpl, so the result is never null.
     */
    public static AdLoader createAdLoader(Context context, AdSource2 sdk, PositionConfigBean.PositionConfigItem item ,
                                          AdLoadCallback2 loadCallback, NativeAdViewHolder bannerParams , String positionId){
        AdLoader adLoader = null;
        String sourceType = sdk.getSourceType();
        int adType = item.getAdType();
        if (sourceType.equals(StringDecoder.decode("")) && adType == 1) {
            adLoader = new RewardVideoAdLoader(context, sdk, item, loadCallback, bannerParams, positionId);
        }
        if (adLoader != null) {
            return adLoader;
        }

        // 使用反射机制创建 AdLoader 对象
        String className = AdRuleConverter.convert(sourceType) + StringDecoder.decode("") + sourceType
                + StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdLoaderFactory factory = null;
        try {
            // Class.forName plus newInstance needs a public no-arg constructor; a missing class, a
            // failing constructor or a class that is not an AdLoaderFactory all land in the catch
            // and leave factory null.
            factory = (AdLoaderFactory) Class.forName(className).newInstance();
        } catch (Exception e) {
            // 如果无法找到或创建类，则忽略异常，继续使用默认的 AdLoaderImpl
        }
        if (factory != null) {
            if (DebugConfig.debugEnabled) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                factory.getClass().getSimpleName();
                StringDecoder.decode("");
                item.getAdId();
            }
            // 使用 LoaderFactory 来创建 AdLoader
            adLoader = factory.createLoader(context, sdk, item, loadCallback, bannerParams, positionId);
        }

        if (adLoader != null) {
            return adLoader;
        }

        return new AdLoaderImpl(context, sdk, item, loadCallback, bannerParams, positionId);
    }

    /**
     * 加载结果
     */
    public static final class LoadResult {
        /**
         * Set only on success; every early return in prepareLoader leaves it null and sets
         * errorMessage instead.
         */
        public AdLoader loader;
        public String errorMessage;
        /**
         * Only the platform-filter branch of prepareLoader sets this; the other skips leave it
         * false.
         */
        public boolean blocked;

    }

    /**
     * 加载参数
     */
    public static final class LoadParams {
        public String requestId;
        /**
         * When true, prepareLoader rejects any loader whose isCacheReady() returns false.
         */
        public boolean mustBeReady;
        public Context context;
        public PositionConfigBean positionConfig;
        public XYAdHandler handler;
        public XYAdRequest request;
        public long startTime;
        public String sourceType;

    }
    /**
     * isInterstitial takes priority over bidding: (true, true) gives LoadController, (false, true)
     * gives AdBidSession and (false, false) gives StateDriver.
     */
    public static LifecycleCallbacks2 createStrategy(AdRequestHolder bundle, boolean isInterstitial, boolean bidding) {
        if (isInterstitial) {
            return new LoadController(bundle);
        }else if (bidding) {
            return new AdBidSession(bundle);
        } else {
            return new StateDriver(bundle);
        }
    }

    /**
     * 统一装配一个 AdLoader：
     * 1) 检查 sources 注册表
     * 2) 通过 createAdLoader 创建具体 loader
     * 3) 注入 request / handler / 填充模式等上下文
     *
     * @return 装配好的 loader；若 sdk 未注册或只得到默认的 AdLoaderImpl 则返回 null
     */
    public static AdLoader buildLoader(String requestId, Context context,
                                       PositionConfigBean.PositionConfigItem item, AdListener adCallback,
                                       NativeAdViewHolder bannerParams, XYAdRequest adRequest,
                                       long requestStartTime, String positionId,
                                       XYAdHandler handler, int flowIndex) {
        String sourceType = item.getAdPlatform();
        // A null source means the item's platform string is not registered.
        AdSource2 sdk = AdSourceRegistry.requireInstance().getSource(sourceType);
        if (sdk == null) {
            StringDecoder.decode("");
            // The placeholder source lets an AdLoaderImpl be built only to obtain a statistics
            // bean, so the 501 report carries this item's data; the loader itself is then
            // discarded.
            UnknownAdSource placeholder = new UnknownAdSource(sourceType);
            AdLoader tmp = new AdLoaderImpl(context, placeholder, item, adCallback,
                    bannerParams, positionId);
            ReportHelper.reportLoadFailure(
                    tmp.getStatisticsAdBean(),
                    501,
                    StringDecoder.decode("")
            );
            return null;
        }
        AdLoader loader = AdLoaderFactoryUtil.createAdLoader(context, sdk, item, adCallback,
                bannerParams, positionId);
        // These assignments must come before the fillMode chain, which reads loader.adHandler.
        loader.adRequest = adRequest;
        loader.adHandler = handler;
        // 按 handler 的填充模式打上对应标识
        if (handler.isFillHighEcpmMode()) {
            loader.loadInfo.fillMode = StringDecoder.decode("");
        } else if (loader.adHandler.isFillHighEcpmPoolMode()) {
            loader.loadInfo.fillMode = StringDecoder.decode("");
        } else if (loader.adHandler.isFillBottomAdPoolMode()) {
            loader.loadInfo.fillMode = StringDecoder.decode("");
        } else if (loader.adHandler.isStartPreLoadMode()) {
            loader.loadInfo.fillMode = StringDecoder.decode("");
        } else if (loader.adHandler.isPreloadAfterImpressionMode()) {
            loader.loadInfo.fillMode = StringDecoder.decode("");
        } else {
            loader.loadInfo.fillMode = StringDecoder.decode("");
        }
        // 用 handler 的 hashCode 标识对应的请求实例
        loader.loadInfo.handlerId = handler.hashCode();
        // 加载模式
        loader.loadInfo.loadMode = loader.adHandler.getLoadMode();
        // 是否上传的请求事件
        loader.loadInfo.sourceRequestUpload = loader.adHandler.isPositionIsSourceRequestUpload(requestId);
        // 最低ecpm门槛
        loader.loadInfo.lowestEcpm = loader.adHandler.getLowestEcmp();
        loader.requestId = requestId;
        loader.flowIndex = flowIndex;
        // The request id is copied into the statistics bean so the 502 report below and later
        // reports carry it.
        loader.getStatisticsAdBean().requestId = requestId;
        // AdLoaderImpl is what createAdLoader returns when no platform-specific loader was found,
        // so it is reported with code 502 and rejected, and callers only receive specific loaders.
        if (loader instanceof AdLoaderImpl) {
            ReportHelper.reportLoadFailure(
                    loader.getStatisticsAdBean(),
                    502,
                    StringDecoder.decode("")
            );
            return null;
        }
        return loader;
    }

    /**
     * 经过平台过滤、ecpm 与展示次数检查后装配 AdLoader
     */
    public static LoadResult prepareLoader(
            LoadParams loadParams, PositionConfigBean.PositionConfigItem item,
            FilterConfig.AdConfigEntry adConfigEntry,
            @Nullable AdFilter adFilterManager) {
        // Checks run in a fixed order (platform filter, ecpm floor, build, readiness, show-count
        // cap), and the first one that fails returns with errorMessage set.
        LoadResult loadResult = new LoadResult();
        String requestId = loadParams.requestId;
        boolean mustBeReady = loadParams.mustBeReady;
        Context context = loadParams.context;
        PositionConfigBean positionConfig = loadParams.positionConfig;
        XYAdHandler handler = loadParams.handler;
        // Position, listener and view params are read from the handler rather than from
        // loadParams, so the handler must be non-null.
        String positionId = handler.getPosition();
        AdListener adCallback = handler.getADListener();
        NativeAdViewHolder bannerParams = handler.getParams();
        XYAdRequest adRequest = loadParams.request;
        long requestStartTime = loadParams.startTime;
        int flowIndex = adConfigEntry.flowIndex;
        int poolIndex = adConfigEntry.poolIndex;

        // ==================== 状态检查区域 ====================

        // 1. 配置过滤（广告平台）
        if (adFilterManager != null && ((AdFilterManager) adFilterManager).isFiltered(item)) {
            loadResult.blocked = true;
            loadResult.errorMessage = StringDecoder.decode("");
            return loadResult;
        }

        // 2. 填充最高ecmp模式：真实的ecmp拿他比较
        //    如果真实的ecmp比他低，就直接跳过
        Double thirdEcpm = item.getThirdEcpm();
        // Example: in fill-high-ecpm mode with a lowest ecpm of 50, an item whose thirdEcpm is 50
        // or 30 is skipped and one at 80 proceeds; if either value is null the check is bypassed.
        if (handler.isFillHighEcpmMode() && handler.getLowestEcmp() != null && thirdEcpm != null) {
            if (handler.getLowestEcmp() >= thirdEcpm) {
                loadResult.errorMessage = StringDecoder.decode("") + item.getAdId() + StringDecoder.decode("")
                        + thirdEcpm + StringDecoder.decode("") + handler.getLowestEcmp() + StringDecoder.decode("");
                return loadResult;
            }
        }

        // ==================== 创建 Loader ====================
        // 创建 AdLoader
        AdLoader adLoader = buildLoader(requestId, context, item, adCallback,
                bannerParams, adRequest,
                requestStartTime, positionId,
                handler, flowIndex);
        // A null here covers both an unregistered platform and the AdLoaderImpl fallback, and
        // buildLoader has already reported each of these cases.
        if (adLoader == null) {
            loadResult.errorMessage = StringDecoder.decode("") +
                    item.getAdPlatform();
            return loadResult;
        }

        // 3. 比价线配置设置
        adLoader.setPositionConfig(positionConfig);

        // 4. 要求广告已就绪时，未就绪的 loader 直接跳过
        if (mustBeReady) {
            // A loader whose cache is not ready is switched off with setLoadEnabled(false),
            // reported with code 508 and dropped.
            if(!adLoader.isCacheReady()){
                adLoader.setLoadEnabled(false);
                ReportHelper.reportLoadFailure(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                loadResult.errorMessage = StringDecoder.decode("") + item.getAdPlatform();
                return loadResult;
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        item.getAdId();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (item.getAdPlatform().equals(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        String adPlatform = item.getAdPlatform();
        item.getAdPositionType();
        if (adPlatform.equals(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        StringDecoder.decode("");
        StringDecoder.decode("");

        // ==================== ECPM 限制与展示次数检查 ====================
        adLoader.showCountLimited = false;
        StringDecoder.decode("");
        StringDecoder.decode("");
        String recordShowCountKey = item.getRecordShowCountKey();
        // With no record key, show counts are not tracked for this item and no cap applies.
        if (recordShowCountKey == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            int ecpmLimit = positionConfig.getEcpmLimit();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // An ecpm limit of Integer.MAX_VALUE skips the show-count cap entirely.
            if (ecpmLimit == Integer.MAX_VALUE) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String ecpm = StringDecoder.decode("") + thirdEcpm;

                if (thirdEcpm != null) {
                    // The cap applies only to items whose thirdEcpm reaches the limit; a lower or
                    // null thirdEcpm skips the count check. Example: with limit 100, thirdEcpm 120
                    // and a max show count of 3, the item is rejected after 3 recorded shows and
                    // passes after 2.
                    if (thirdEcpm >= ecpmLimit) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        int adMaxShowTimes = item.getMaxShowCount();
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        // 取出该 key 对应的已展示次数
                        int showTimes = 0;
                        ConcurrentHashMap<String, Integer> showCountMap = ShowCountRecorder.Holder.INSTANCE.getShowCounts();
                        // A missing key and a null count both read as zero shows.
                        if (!showCountMap.isEmpty() && showCountMap.containsKey(recordShowCountKey)) {
                            Integer count = showCountMap.get(recordShowCountKey);
                            if (count != null) {
                                showTimes = count;
                            }
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        // This is set before the comparison, so a loader that passes the check is
                        // still flagged as show-count limited.
                        adLoader.showCountLimited = true;
                        if (showTimes >= adMaxShowTimes) {
                            // This rejection is reported through reportAdClose with code 4, not
                            // through reportLoadFailure.
                            ReportHelper.reportAdClose(adLoader.getStatisticsAdBean(), 4);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loadResult.errorMessage = StringDecoder.decode("");
                            return loadResult;
                        }
                    } else {
                        StringConcat.concat("",
                                "",
                                "", "");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // poolIndex is written only on the success path, just before the loader is handed back.
        adLoader.getStatisticsAdBean().poolIndex = poolIndex;
        loadResult.loader = adLoader;
        return loadResult;
    }
}
