/*
 * Keeps ad caches filled by starting cache-fill requests on XYAdHandler instances and tracking
 * which cache keys are in flight. Each path adds its key to loadingIds before the request starts,
 * and the listener removes the key on load or failure. A second request for that key is skipped in
 * the meantime, and a read-write lock guards the set. preloadConfig walks a list of startup
 * configs one entry at a time. Each callback starts the next entry, then calls requestFill, which
 * asks HighEcpmManager for more only while preloading is false.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PreLoadBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器（单例模式）
 * <p>功能包括：
 * <ul>
 *   <li>广告预加载</li>
 *   <li>加载状态跟踪</li>
 *   <li>广告池管理</li>
 * </ul>
 *
 * @see AdLoaderChain
 */
public class PreloadManager {

    /**
     * 日志标签
     */
    public static final String logTag = StringDecoder.decode("");

    /**
     * 正在加载的广告ID集合（由读写锁保护）
     */
    public final Set<String> loadingIds = new HashSet<>();
    
    /**
     * 待处理的广告配置列表（线程安全）
     */
    public final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();

    /**
     * 读写锁，用于保护loadingIds的并发访问
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 预加载状态标识（防止重复请求）
     */
    public final AtomicBoolean preloading = new AtomicBoolean(false);
    
    /**
     * 初始化状态标识
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    
    /**
     * 缓存请求标识
     */
    public final AtomicBoolean cacheRequested = new AtomicBoolean(false);

    /**
     * 缓存数量配置
     */
    public int cacheCount = 3;

    /**
     * 单例持有者（静态内部类实现延迟加载）
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized. JVM class initialization makes this
         * happen once, even with concurrent callers.
         */
        public static final PreloadManager INSTANCE = new PreloadManager();
    }

    /**
     * 为指定的加载链填充缓存广告
     *
     * @param manager            广告加载链
     * @param pushFromGlobalFill 是否为缓存为空时的自动推送
     */
    public void loadCache(AdLoaderChain manager, boolean pushFromGlobalFill) {

        // A null chain has nothing to refill, so the call returns before touching loadingIds.
        if (manager == null) {
            StringDecoder.decode("");
            return;
        }

        String positionCode = manager.positionCode;
        String cacheKey = manager.cacheKey;

        // 自动推送加载广告
        if (pushFromGlobalFill) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // For an automatic push, the position's config decides. The call stops if the config
            // disables cache-empty auto push, or if detectCycle returns false. With no config
            // found, loading goes ahead.
            PositionConfigBean configBean = AdPositionCache.getPositionConfig(positionCode);
            if (configBean != null) {
                if (!configBean.isCacheEmptyAutoPush()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");

                    if (!manager.detectCycle()) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        return;
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // A request already in flight for this cacheKey makes the call return without starting
        // another.
        if (isLoading(cacheKey)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // The key is marked before the request starts, so a fast callback always finds a key to
        // remove rather than leaving one stuck.
        markLoading(cacheKey);
        StringDecoder.decode("");
        StringDecoder.decode("");
        XYAdHandler oldAdHandler = manager.adHandler;
        // A cache worker derived from the chain's handler does the fill. Its listener clears the
        // key on both success and failure, which lets later calls for this key proceed.
        XYAdHandler adHandler = XYAdHandler.newCacheAdWorker(oldAdHandler);
        adHandler.setAdListener(new AdListener() {

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                removeLoadingId(PreloadManager.this, cacheKey);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingId(PreloadManager.this, cacheKey);
            }
        });

        // The handler's VAdPosId request mode chooses between two loader families.
        // pushFromGlobalFill then chooses the auto-push variant of each, giving four possible
        // calls.
        if (oldAdHandler.isVAdPosIdRequestMode()) {
            if (pushFromGlobalFill) {
                adHandler.loadFillVADPosIdCacheEmptyAutoPush();
            } else {
                adHandler.loadFillVADPosIdCache();
            }
        } else {
            if (pushFromGlobalFill) {
                adHandler.loadPushCacheCheckCacheEmptyAutoPush();
            } else {
                adHandler.loadPushCache();
            }
        }
    }

    /**
     * 开始预加载流程（仅执行一次）
     */
    public void start() {
        // compareAndSet lets only the first caller through, so loadPools runs at most once per
        // instance, even under concurrent calls.
        if (cacheRequested.compareAndSet(false, true)) {
            StringDecoder.decode("");
            BottomAdPoolManager.INSTANCE.loadPools();
        }
    }

    /**
     * 检查广告是否正在加载中
     *
     * @param adId 广告ID
     * @return 是否正在加载
     */
    public final boolean isLoading(String adId) {
        try {
            // Readers may check concurrently. markLoading and removeLoadingId take the write lock,
            // so contains never sees the HashSet mid-update.
            lock.readLock().lock();
            return loadingIds.contains(adId);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 请求填充广告数据（当有广告加载完成后触发）
     *
     * @param pushFromGlobalFill 自动从全局拉取广告填充
     */
    public final void requestFill(boolean pushFromGlobalFill) {

        // 自动推送
        if (pushFromGlobalFill && pendingConfigs.isEmpty()) {
            // 检查是否已经在请求中（使用CAS操作）
            if (preloading.compareAndSet(false, true)) {
                // Reached only when auto push is on, no startup config is pending, and preloading
                // was false. The CAS flips the flag, so concurrent callers skip this block.
                StringDecoder.decode("");
                String highEcpmTag = HighEcpmManager.logTag;
                HighEcpmManager highEcpmManager = HighEcpmManager.InstanceHolder.INSTANCE;
                int count = cacheCount;
                StringDecoder.decode("");
                // Hands fetchConfig a HighEcpmPreloadTask built from the manager and cacheCount,
                // which is 3 unless changed.
                highEcpmManager.fetchConfig(new HighEcpmPreloadTask(highEcpmManager, count));
            }
        } else {
            // Covers auto push being off, or configs still pending. Neither case requests a fill.
            if (!pushFromGlobalFill) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }

        }
    }

    /**
     * 预加载广告配置
     *
     * @param adConfigs   广告配置列表
     * @param adConfig    当前广告配置
     * @param pushMateAds 自动推送给定位
     */
    public final void preloadConfig(List<PreLoadBean.AdConfigBean> adConfigs, PreLoadBean.AdConfigBean adConfig, boolean pushMateAds) {
        // cacheKey is vAdPosId when set, else adPosId. For example, adPosId 101 with an empty
        // vAdPosId gives key 101, while the same config with vAdPosId 9 gives key 9.
        String adId = adConfig.adPosId;
        String vadPosId = adConfig.vAdPosId;
        final String cacheKey;
        if (TextUtils.isEmpty(vadPosId)) {
            cacheKey = adId;
        } else {
            cacheKey = vadPosId;
        }
        AdCachePool statusCallbackAdCachePool = (AdCachePool) AdCachePool.SharedInstances.poolSettings;
        // If containsLoader reports the key in the shared pool, this config is dropped and the
        // next entry is tried instead. The last argument is the negation of isPoolSharingEnabled.
        boolean s = statusCallbackAdCachePool.containsLoader(cacheKey, null, null, !statusCallbackAdCachePool.isPoolSharingEnabled());
        if (s) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            adConfigs.remove(adConfig);
            preloadFromList(adConfigs, pushMateAds);
            return;
        }
        // The same skip applies when a request for the key is in flight. Both skips recurse
        // through preloadFromList until an entry starts or the list empties.
        if (isLoading(cacheKey)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            adConfigs.remove(adConfig);
            preloadFromList(adConfigs, pushMateAds);
            return;
        }
        markLoading(cacheKey);

        XYAdRequest adRequest = new XYAdRequest(adId);

        // Both callbacks clear the key, drop the config from pendingConfigs, start the next entry
        // and then call requestFill. That call finds pendingConfigs empty only when the list
        // yields no new request.
        XYAdHandler adHandler = new XYAdHandler(AppBootstrap2.getApp(), adRequest, new NativeAdViewHolder(), new AdListener() {
            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                removeLoadingId(PreloadManager.this, cacheKey);
                pendingConfigs.remove(adConfig);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                pendingConfigs.size();
                StringDecoder.decode("");
                pendingConfigs.toString();
                preloadFromList(adConfigs, pushMateAds);
                requestFill(pushMateAds);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingId(PreloadManager.this, cacheKey);
                pendingConfigs.remove(adConfig);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                pendingConfigs.size();
                StringDecoder.decode("");
                pendingConfigs.toString();
                preloadFromList(adConfigs, pushMateAds);
                requestFill(pushMateAds);
            }
        });
        // The config moves from the caller's list to pendingConfigs before loading. This way,
        // get(0) in preloadFromList picks the next entry, and a callback can remove this one.
        adConfigs.remove(adConfig);
        pendingConfigs.add(adConfig);
        // A non-empty vAdPosId selects the VAdPosId startup loader, matching the key choice above.
        if (!TextUtils.isEmpty(vadPosId)) {
            adHandler.loadFillVADPosIdCacheForStartPreLoad();
        } else {
            adHandler.loadPushCacheForStartPreLoad();
        }

        StringUtils2.checkDecodedThree("", "",
                "");
        pendingConfigs.size();
        StringDecoder.decode("");
        pendingConfigs.toString();
    }

    /**
     * 从列表中选择并预加载广告
     *
     * @param adConfigs   广告配置列表
     * @param pushMateAds 自动推送拉去全局广告填充
     */
    public final void preloadFromList(List<PreLoadBean.AdConfigBean> adConfigs, boolean pushMateAds) {
        // Takes the head of the list. An empty list ends the chain without any call.
        if (!adConfigs.isEmpty()) {
            preloadConfig(adConfigs, adConfigs.get(0), pushMateAds);
        }
    }

    /**
     * 标记广告为正在加载中
     *
     * @param adId 广告ID
     */
    public final void markLoading(String adId) {
        // lock() is taken before try, so unlock in finally runs only once the lock is actually
        // held.
        lock.writeLock().lock();
        try {
            loadingIds.add(adId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 从正在加载中移除指定广告ID
     *
     * @param adId 广告ID
     */
    public static void removeLoadingId(PreloadManager ctx, String adId) {
        // Static, so the anonymous listeners pass PreloadManager.this explicitly. Removing an
        // absent key leaves the set unchanged.
        ctx.lock.writeLock().lock();
        try {
            ctx.loadingIds.remove(adId);
        } finally {
            ctx.lock.writeLock().unlock();
        }
    }
}
