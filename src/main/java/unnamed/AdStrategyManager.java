/*
 * Holds the process-wide ad strategy config as a single instance. requestConfig posts a protobuf
 * request; on success it runs applyConfig, saves the response to MMKV and pushes limits into the
 * registered providers, and on error it reapplies the config cached on the device. applyConfig
 * copies limits, lists and prices into fields, decrypts and stores the ad source config, refills
 * the slot map and the per-position source map in AdCache2, then posts ConfigUpdatedEvent.
 * requestAutoStrategy sends a separate strategy-file request and lets only one run at a time.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;
import com.xiang.yun.component.beans.pb.GlobalConfigBeanPb;
import com.xiang.yun.encode.RSAUtils;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdStrategyManager {
    public final ReadWriteLock configLock = new ReentrantReadWriteLock();
    public final Map<String, String> stringCache = new HashMap<>();
    public final Map<String, String> settings = new HashMap<>();
    public final Map<Integer, AdConfig2.AdConfigEntry> slotConfigs = new HashMap<>();
    public static final Set<String> pendingKeys = new HashSet<>();

    /**
     * -1 until a config request ends; success stores SystemClock.elapsedRealtime() and error
     * stores 0, so 0 tells a failure apart from never having tried.
     */
    public long lastSuccessTime = -1;
    public long lastResponseTime;
    public long lastRequestTime = -1;
    /**
     * Defaults to 100 and returns to 100 when the config is null or carries no maxCount.
     */
    public int maxCount = 100;
    /**
     * Replaced by config.retryCount on every non-null config.
     */
    public int retryCount = 3;
    /** Most ready ads a pool keeps per key; below 1 the pool keeps 3. */
    public int cacheLimit;
    public boolean useFilterTrackId;
    public List<String> whiteList;
    public List<String> allowList;
    public boolean autoEnabled;
    public boolean useJsonBidding;
    public BigDecimal floorPrice;
    public BigDecimal ratio;

    public Integer bidType;
    public String strategyKey;
    /**
     * Set true on the first successful response; nothing shown resets it.
     */
    public final AtomicBoolean loadSuccess = new AtomicBoolean(false);
    /**
     * True from the start of requestConfig until either callback runs.
     */
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Gate for requestAutoStrategy; compareAndSet lets only one caller through while it is true.
     */
    public final AtomicBoolean adStrategyLoading = new AtomicBoolean(false);

    /**
     * The only instance lives in InstanceHolder, and Holder.INSTANCE points at that same object.
     */
    private AdStrategyManager() {
    }

    /**
     * Reads the cached config on every call; gives false when that config or its data part is
     * missing.
     */
    public static boolean isSwitchOn() {
        AdConfig2 cfg = AdPositionCache.loadAdConfig();
        return null != cfg && null != cfg.data && cfg.data.switchOn;
    }

    public static class InstanceHolder {
        public static final AdStrategyManager INSTANCE = new AdStrategyManager();
    }

    public static class Holder {
        public static final AdStrategyManager INSTANCE = InstanceHolder.INSTANCE;
    }

    /**
     * Order matters: the source IDs must be reloaded before registerConfiguredSources and
     * updateBidType read them. The event is posted last in both branches, so a null config is
     * still announced.
     */
    public final void applyConfig(AdConfig2 config) {
        if (null != config) {
            allowList = config.allowList;
            maxCount = (null != config.maxCount) ? config.maxCount : 100;
            if (config.data != null) {
                whiteList = config.data.whiteList;
                autoEnabled = config.data.autoEnabled;
            }
            // A null or malformed number makes the BigDecimal constructor throw; the old values
            // then stay, and if floorPrice fails, ratio is not set either.
            try {
                floorPrice = new BigDecimal(config.floorPrice);
                ratio = new BigDecimal(config.ratio);
            } catch (Exception ignored) {

            }
            String configCiphertext = config.encryptedConfig;
            strategyKey = config.strategyKey;
            // Without ciphertext, the stored source config, the registry and bidType are left as
            // they were.
            if (!TextUtils.isEmpty(configCiphertext)) {
                // Decrypt the ad source config and persist it
                try {
                    MMKV mmkv = MmkvStore.get(AdPositionCache.configStoreName);
                    // If decryption or the write fails, the reload below still runs and reads
                    // whatever value was stored before.
                    String sourceConfig = RSAUtils.decryptByPrivate(configCiphertext, RsaKeyHolder.PRIVATE_KEY);
                    mmkv.encode(AdPositionCache.KEY_SOURCE_CONFIG, sourceConfig);
                } catch (Exception ignored) {

                }
                // Cleared first so that IDs dropped from the new config do not survive the reload.
                AdSourceIdConfigManager cachedManager = AdSourceIdConfigManager.instance;
                if (cachedManager != null) {
                    cachedManager.adSourceIdConfigs.clear();
                }
                AdSourceIdConfigManager.reload();
                try {
                    AdSourceRegistry.requireInstance().registerConfiguredSources();
                    updateBidType();
                } catch (Exception ignored) {

                }
            }
            // Entries are added or overwritten by slotId and never removed, so a slot missing from
            // a newer config keeps its old entry.
            if (null != config.slots && !config.slots.isEmpty()) {
                for (AdConfig2.AdConfigEntry entry : config.slots) {
                    this.slotConfigs.put(entry.slotId, entry);
                }
            }
            TextDecoder.decode("");
            // Cleared on every apply; when positions is null the cache stays empty.
            AdCache2.cache.clear();

            if (null != config.positions) {
                for (AdConfig2.AdPositionConfig pc : config.positions) {
                    Map<String, AdConfig2.AdSourceConfig> scs = new HashMap<>();
                    for (AdConfig2.AdSourceConfig sc : pc.sourceConfigs) {
                        // With a repeated sourceKey, the later entry wins.
                        scs.put(sc.sourceKey, sc);
                    }
                    TextDecoder.decode("");
                    String positionKey = pc.positionId;
                    AdCache2.cache.put(positionKey, scs);
                }
            }
            retryCount = config.retryCount;
        } else {
            allowList = new ArrayList<>();
            maxCount = 100;
        }
        EventDispatcher.getInstance().post(new ConfigUpdatedEvent(config));
    }

    /**
     * A miss returns a new, unstored entry with 30 cacheSeconds and a 5000 ms timeout, so each
     * miss builds a fresh object.
     */
    public AdConfig2.AdConfigEntry getSlotConfig(int slotId) {
        if (this.slotConfigs.containsKey(slotId)) {
            return this.slotConfigs.get(slotId);
        }
        AdConfig2.AdConfigEntry config = new AdConfig2.AdConfigEntry();
        config.cacheSeconds = 30;
        config.timeoutMillis = 5000;
        return config;
    }

    /**
     * bidType changes only when the manager holds an entry for the decoded key; otherwise the
     * previous value stays.
     */
    public final void updateBidType() {
        AdSourceIdConfigManager manager = AdSourceIdConfigManager.getInstance();
        String ts = TextDecoder.decode("");
        AdSourceIDConfig idConfig = null;
        if (null != manager.adSourceIdConfigs && manager.adSourceIdConfigs.containsKey(ts)) {
            idConfig = manager.adSourceIdConfigs.get(ts);
        }
        if (idConfig != null) {
            bidType = idConfig.bidType;
        }
    }

    /**
     * False for an empty argument and for a null or empty whitelist; otherwise it is plain list
     * membership.
     */
    public boolean isInWhiteList(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (whiteList != null && whiteList.size() > 0) {
            boolean contains = whiteList.contains(str);
            TextDecoder.decode("");
            TextDecoder.decode("");
            TextDecoder.decode("");
            return contains;
        }
        return false;
    }

    /**
     * requesting is set before anything else, so it is already true while the holder is being
     * built. The holder is created once, with double-checked locking on its class.
     */
    public void requestConfig() {
        requesting.set(true);
        Application application = AppBootstrap2.getApp();
        if (AppComponentHolder.instance == null) {
            synchronized (AppComponentHolder.class) {
                if (AppComponentHolder.instance == null) {
                    AppComponentHolder.instance = new AppComponentHolder(application);
                }
            }
        }
        AppComponentHolder holder = AppComponentHolder.instance;
        StringResultCallback callback = new StringResultCallback() {

            @Override
            public void onSuccess(Object data) {
                AdConfig2 response = (AdConfig2) data;
                TextDecoder.decode("");
                TextDecoder.decode("");
                // Both flags are set even for a null response, which applyConfig then treats as a
                // reset.
                loadSuccess.set(true);
                requesting.set(false);
                applyConfig(response);
                // Stored only when slots are present, so a response without slots never overwrites
                // the saved config or snapshot.
                if (response != null) {
                    List<AdConfig2.AdConfigEntry> slots = response.slots;
                    if (slots != null && !slots.isEmpty()) {
                        try {
                            MMKV mmkv = MmkvStore.get(AdPositionCache.configStoreName);
                            mmkv.encode(AdPositionCache.KEY_CONFIG, JSON.toJSONString(response));
                        } catch (Exception ignored) {

                        }
                        ConfigSnapshot snapshot = new ConfigSnapshot(response);
                        try {
                            MMKV mmkv = MmkvStore.get(AdPositionCache.configStoreName);
                            mmkv.encode(AdPositionCache.KEY_STRATEGY_SNAPSHOT, JSON.toJSONString(snapshot));
                        } catch (Exception ignored) {

                        }
                    }
                }
                lastSuccessTime = SystemClock.elapsedRealtime();
                if (response != null && response.data != null) {
                    int dailyLimit = response.data.dailyLimit;
                    int totalLimit = response.data.totalLimit;
                    int maxCount = response.data.sourceMaxCount;
                    List<String> sources = response.data.sources;
                    List<AdProvider> providers = ProviderRegistry2.getInstance().providers;
                    // A DailyLimitProvider is enabled only when both limits are positive; daily 5
                    // with total 0 disables it. A SourceListProvider gets hasSources only for a
                    // non-empty list.
                    for (AdProvider provider : providers) {
                        String status = "";
                        if (provider instanceof DailyLimitProvider) {
                            ((DailyLimitProvider) provider).dailyLimit = dailyLimit;
                            ((DailyLimitProvider) provider).totalLimit = totalLimit;
                            ((DailyLimitProvider) provider).enabled = dailyLimit > 0 && totalLimit > 0;
                            ProviderRegistry2.getInstance();
                            TextDecoder.decode("");
                            TextDecoder.decode("");
                            TextDecoder.decode("");
                            TextDecoder.decode("");
                            if (!((DailyLimitProvider) provider).enabled) {
                                status = "";
                            }
                            LogHelper.log(status, "", "");
                        } else if (provider instanceof SourceListProvider) {
                            ((SourceListProvider) provider).limit = maxCount;
                            ((SourceListProvider) provider).sources = sources;
                            ((SourceListProvider) provider).hasSources = null != sources && sources.size() > 0;
                            if (null != sources) {
                                sources.toString();
                            } else {
                                TextDecoder.decode("");
                            }
                            ProviderRegistry2.getInstance();
                            TextDecoder.decode("");
                            TextDecoder.decode("");
                            TextDecoder.decode("");
                            TextDecoder.decode("");
                            if (!((SourceListProvider) provider).hasSources) {
                                status = "";
                            }
                            LogHelper.log(status, "", "");
                        }
                    }
                }
            }

            // Falls back to the locally cached config
            @Override
            public void onError(String error) {
                requesting.set(false);
                AdConfig2 cachedConfig = AdPositionCache.loadAdConfig();
                // Applies whatever the device has cached, which may be null; applyConfig then
                // resets allowList and maxCount.
                applyConfig(cachedConfig);
                lastSuccessTime = 0L;
            }
        };
        CacheStore store = holder.cacheStore;
        // The callback's onSuccess is wrapped twice, first as a Volley listener and then in
        // ResponseListenerAdapter; the error side goes through ErrorMessageListener3.
        Response.Listener<AdConfig2> listener = callback::onSuccess;
        ErrorMessageListener3 errorListener = new ErrorMessageListener3(callback);
        Objects.requireNonNull(store);
        String path = TextDecoder.decode("");
        // The URL is built from the network-mode label, the app key and the decoded path.
        String timestampedKey = DeviceInfoHelper.generateTimestampedKey(DeviceInfoHelper.getNetModeLabel(), AppBootstrap2.appConfig.getAppKey(), path);
        // The body carries the operation counter narrowed to int and the group-package support
        // flag.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder().setOperationCount(
                (int) CounterStore.Holder.INSTANCE.getCounter()
        )
                .setSupportGroupPackages(AppBootstrap2.appConfig.supportGroupPackages);
        ProtoRequest.Builder requestBuilder = ProtoRequest
                .create(AppBootstrap2.getApp(),
                        GlobalConfigBeanPb.Resp.getDefaultInstance());
        requestBuilder.requestBody = builder.build();
        requestBuilder.url = timestampedKey;
        requestBuilder.method = Request.Method.POST;
        requestBuilder.responseListener = new ResponseListenerAdapter(listener);
        requestBuilder.errorListener = errorListener;
        // Volley's policy gives a 10000 ms first timeout and one retry; with multiplier 1 the
        // retry waits 10000 + 10000 × 1 = 20000 ms.
        requestBuilder.retryPolicy = new DefaultRetryPolicy(10000, 1, 1);
        requestBuilder.build().send();
    }

    /**
     * forceEnabled short-circuits before the cached config is read.
     */
    public boolean isSwitchEnabled() {
        if (forceEnabled) {
            TextDecoder.decode("");
            return true;
        }
        AdConfig2 cfg = AdPositionCache.loadAdConfig();
        return null != cfg && null != cfg.data && cfg.data.enabled;
    }
    /**
     * Defaults to false; nothing shown sets it.
     */
    public boolean forceEnabled;

    /** Whether win notices are left to the mediation instead of being reported here: not without a config saying so. */
    public boolean isWinReportSkipped() {
        return false;
    }

    /**
     * Both listeners receive this manager; a second call made while adStrategyLoading is true does
     * nothing.
     */
    public void requestAutoStrategy() {
        if (adStrategyLoading.compareAndSet(false, true)) {
            TextDecoder.decode("");
            TextDecoder.decode("");
            ConfigStore3 store3 = ConfigStore3.Provider.store;
            LoadResponseListener loadResponseListener = new LoadResponseListener(this);
            StrategyErrorListener strategyErrorListener = new StrategyErrorListener(this);
            StrategyRequest request = store3.request;
            AdStrategyResponseListener responseListener = new AdStrategyResponseListener(store3, loadResponseListener);
            Objects.requireNonNull(request);
            String path = TextDecoder.decode("");
            String baseKey = request.getBaseKey();
            String apiKey = request.getAppKey();
            // Unlike requestConfig, the base key and app key come from the shared strategy request
            // rather than from AppBootstrap2.
            String timestampedKey = DeviceInfoHelper.generateTimestampedKey(baseKey, apiKey, path);
            AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder signalRequest =
                    AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
            ProtoRequest.Builder signalApiRequest = ProtoRequest
                    .create(AppBootstrap2.getApp(),
                            AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance());
            signalApiRequest.requestBody = signalRequest.build();
            signalApiRequest.url = timestampedKey;
            signalApiRequest.method = Request.Method.POST;
            signalApiRequest.responseListener = responseListener;
            signalApiRequest.errorListener = strategyErrorListener;
            signalApiRequest.build().send();
        }
    }

}
