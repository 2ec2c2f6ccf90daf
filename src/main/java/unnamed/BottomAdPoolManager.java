/*
 * Keeps a cache of bottom ads for each ad position type filled up to a configured minimum, working
 * through one config entry at a time. onConfigUpdated builds poolConfig, positionTypes and
 * maxRetry. loadPools then merges the success and error entries into one list and hands it to
 * fillPool. fillPool takes the head entry and starts a request when the position is short of ads.
 * Otherwise it drops the entry and moves on. The filling, retryScheduled and failureCount fields
 * decide whether a new chain or a delayed retry may start, and loadingCounts, guarded by lock,
 * limits requests per position.
 */
package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池管理器
 * <p>
 * 合并配置中的 poolConfigs 与 errorPoolConfigs，按列表顺序逐条串行填充底部广告池
 * （同一时刻只有一条拉取链在运行）。拉取链结束后若仍有位置缓存不足，
 * 未达 {@link #maxRetry} 时延迟 30 秒重试，达到上限则清零重试计数。
 */
public class BottomAdPoolManager {

	public static final String TAG = StringDecoder.decode("");

	/** 单例 */
	public static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

	/** 底部池配置 */
	public BottomAdPoolConfig poolConfig;

	/** 是否已调度重试任务，为 true 时 {@link #loadPools()} 不再触发 */
	public boolean retryScheduled = false;

	/** 拉取链结束后仍有位置缓存不足的连续次数 */
	public final AtomicInteger failureCount = new AtomicInteger(0);

	/** 读写锁，保护 {@link #loadingCounts} */
	public final ReadWriteLock lock = new ReentrantReadWriteLock();

	/** 成功池中配置的 position type 集合（由 onConfigUpdated 填充） */
	public final Set<Integer> positionTypes = new HashSet<>();

	/** 最大重试次数（由配置动态计算） */
	public int maxRetry = 2;

	/** 每个 position 的加载计数（key=positionType） */
	public final Map<String, Integer> loadingCounts = new HashMap<>();

	/** 串行拉取链运行中标志 */
	public final AtomicBoolean filling = new AtomicBoolean(false);

	/**
	 * 在写锁下将指定位置的加载计数减 1（不低于 0）。
	 *
	 * @param positionKey 广告位置类型
	 */
	public static void decrementCount(BottomAdPoolManager manager, String positionKey) {
		// The write lock makes this read-modify-write atomic with fillPool's locked read and
		// increment of the same map.
		manager.lock.writeLock().lock();
		try {
			// The key must already be in the map, since unboxing a missing entry throws
			// NullPointerException; fillPool stores a count for the key before each request it
			// starts.
			int oldCount = manager.loadingCounts.get(positionKey);
			int newCount = Math.max(0, oldCount - 1);
            manager.loadingCounts.put(positionKey, newCount);
		} finally {
			manager.lock.writeLock().unlock();
		}
	}

	/** 底部广告池填充入口：合并配置条目后启动串行拉取链。 */
	public void loadPools() {
		if (poolConfig == null) {
			StringDecoder.decode("");
			return;
		}
		// 已有拉取链在运行时，丢弃本次调用
		if (filling.get()) {
			StringDecoder.decode("");
			return;
		}
		// 已调度重试时，不允许外部重新触发加载
		if (retryScheduled) {
			StringDecoder.decode("");
			return;
		}

		// The config is read into a local once, so an onConfigUpdated replacement during this call
		// cannot mix entries from two configs.
		BottomAdPoolConfig config = this.poolConfig;
		// 合并 poolConfigs 和 errorPoolConfigs 为统一的待拉取列表
		final List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingList = new LinkedList<>();
		List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
		if (poolConfigs != null && !poolConfigs.isEmpty()) {
			pendingList.addAll(poolConfigs);
		}
		List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
		if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
			pendingList.addAll(errorPoolConfigs);
		}

		// With no entries, nothing starts and filling stays false.
		if (!pendingList.isEmpty()) {
			fillPool(pendingList);
		} else {
			StringDecoder.decode("");
		}
	}

	// region 串行填充拉取链

	/**
	 * 从待拉取列表中取第一条发起填充，发起后从列表移除；无需填充的条目直接移除并处理下一条。
	 * 列表为空时结束拉取链，并判断是否需要延迟重试。
	 *
	 * @param remainingList 待拉取列表
	 */
	public final void fillPool(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> remainingList) {
		// An empty or null list ends the chain; this is the only branch that clears filling.
		if (remainingList == null || remainingList.isEmpty()) {
			// Clearing the flag first lets a later loadPools call start a new chain.
			filling.set(false);
			StringDecoder.decode("");
			StringDecoder.decode("");
			boolean hasMiss = false;
			// Only success-pool position types are checked; error-only positions have a minimum of
			// 0 and could never report a shortfall.
			for (int positionType : positionTypes) {
				if (needsFill(positionType)) {
					hasMiss = true;
				}
			}
			if (hasMiss) {
				// 仍有位置缓存不足：未达上限则延迟重试，达上限则清零计数停止重试
				int failCount = failureCount.incrementAndGet();
				// With maxRetry 4, misses 1 to 3 schedule a retry, and the 4th resets the count to
				// 0 without scheduling one.
				if (failCount >= maxRetry) {
					StringDecoder.decode("");
					StringDecoder.decode("");
					failureCount.set(0);
				} else {
					// Set before posting, so loadPools calls made during the 30 second wait are
					// dropped.
					retryScheduled = true;
					TaskDispatcher.postDelayed(new FetchAndFillTask(this), 30000L);
					StringDecoder.decode("");
					StringDecoder.decode("");
					StringDecoder.decode("");
					StringDecoder.decode("");
				}
			} else {
				StringDecoder.decode("");
				// A round with no shortfall resets the count, so later misses count from zero
				// again.
				failureCount.set(0);
			}
			return;
		}

		filling.set(true);

		// The head is always processed; each path below removes it before the list moves on.
		final BottomAdPoolConfig.BottomAdPoolConfigItem current = remainingList.get(0);
		final int positionType = current.getAdPositionType();
		final String adPoolId = current.getAdPoolId();
		StringDecoder.decode("");
		StringDecoder.decode("");

		// The position type as a string is the key into loadingCounts.
		final String poolKey = String.valueOf(positionType);
		// 判断该位置缓存是否不足
		boolean needsFill = needsFill(positionType);
		if (needsFill) {
			// 加载计数未达最小缓存数时才发起请求
			boolean shouldLoad;
			lock.readLock().lock();
			try {
				Integer count = loadingCounts.get(poolKey);
				// A missing key counts as 0. With a minimum of 3, a count of 2 starts a load, and
				// a count of 3 skips the entry.
				shouldLoad = (count == null ? 0 : count) < getMinCacheCount(positionType);
			} finally {
				lock.readLock().unlock();
			}

			if (shouldLoad) {
                lock.writeLock().lock();
				try {
					// The value is read again under the write lock because it may have changed
					// after the read lock was released; a missing key becomes 1.
					Integer oldCount = loadingCounts.get(poolKey);
					int newCount = (oldCount == null ? 1 : oldCount + 1);
					loadingCounts.put(poolKey, newCount);
				} finally {
					lock.writeLock().unlock();
				}

				// 发起底部广告池请求
				XYAdRequest request = new XYAdRequest(adPoolId);
				// The listener gets the same list object, which holds the entries still to be
				// fetched.
				XYAdHandler handler = new XYAdHandler(
						AppBootstrap2.getApp(),
						request,
						new NativeAdViewHolder(),
						new AdStateListener(this, poolKey, adPoolId, positionType, remainingList)
				);
				BottomAdPoolItemHolder holder = new BottomAdPoolItemHolder(current);
				handler.loadFillBottomAdPool(holder);

				// 移除自身，下一条由请求回调继续
				remainingList.remove(current);
				StringDecoder.decode("");
				StringDecoder.decode("");
				// Returns with filling still true, so the chain stays marked as running while the
				// request is pending.
				return;
			}
		}

		StringDecoder.decode(!needsFill ? "" : "");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		// 无需加载，直接移除自身并处理下一条
		remainingList.remove(current);
		// Each recursive call removes one entry, so the recursion depth equals the number of
		// entries skipped in a row.
		fillPool(remainingList);
	}
	// endregion

	// region 外部接口

	/**
	 * 检查广告源是否允许加载（按位置过滤）
	 * <p>
	 * 该位置配置了广告源列表且列表包含 sourceId 时返回 false，其余情况均放行。
	 *
	 * @param sourceId          广告源 ID
	 * @param positionConfigBean 广告位置配置
	 * @return true=允许加载; false=被过滤
	 */
	public boolean isAllowed(String sourceId, PositionConfigBean positionConfigBean) {
		// The filter config is loaded again on each call.
		FilterConfig filterConfig = AdPositionCache.loadAdConfig();
		if (positionConfigBean == null || filterConfig == null || filterConfig.items == null || filterConfig.items.size() == 0) {
			StringDecoder.decode("");
			return true;
		}
		// This debug-only loop does not affect the result.
		if (AppBootstrap2.isDebug()) {
			StringDecoder.decode("");
			for (FilterConfig.FilterItem filterItem : filterConfig.items) {
				StringDecoder.decode("");
				int type = filterItem.adPositionType;
				StringDecoder.decode("");
				List<String> sources = filterItem.sources;
				if (sources != null) {
					for (String source : sources) {
						StringDecoder.decode("");
					}
				}
				StringDecoder.decode("");
			}
		}
		int adPositionType = positionConfigBean.getAdPositionType();
		// 查找该位置的过滤配置
		for (FilterConfig.FilterItem filterItem : filterConfig.items) {
			if (adPositionType == filterItem.adPositionType) {
				if (filterItem.sources != null && !filterItem.sources.isEmpty()) {
					// 列表内的广告源被过滤
					boolean allowed = !filterItem.sources.contains(sourceId);
					StringHelper.concatThree("", "", "");
					return allowed;
				}
				// 配置了该位置但源列表为空，默认放行
                StringDecoder.decode("");
                StringDecoder.decode("");
                return true;
			}
		}
		// 未找到该位置的配置，默认放行
		StringDecoder.decode("");
		StringDecoder.decode("");
		return true;
	}

	/**
	 * 检查 highEcpm 配置，需要刷新时先刷新（无论成功或失败）再启动填充，否则直接启动填充。
	 */
	public void fetchAndFill() {
		// The cached config is passed to isConfigExpired to decide whether a refresh must happen
		// before filling.
		HighEcpmPositionConfigBean config = AdPositionCache.loadHighEcpmConfig();
		String managerTag = HighEcpmManager.logTag;
		HighEcpmManager manager = HighEcpmManager.InstanceHolder.INSTANCE;
		if (manager.isConfigExpired(config)) {
			StringDecoder.decode("");
			// Both callbacks go on to loadPools, so a failed refresh still lets the pool fill with
			// the current config.
			manager.refreshConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
				@Override
				public void onError(String data) {
					loadPools();
				}

				@Override
				public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
					List list = (List) data;
					loadPools();
				}
			});
		} else {
			loadPools();
		}
	}
	// endregion

	// region 内部辅助方法

	/**
	 * 先在 poolConfigs 中查找该位置的最小缓存数；位置只在 errorPoolConfigs 中或均未找到时返回 0。
	 *
	 * @param positionType 广告位置类型
	 * @return 最小缓存数
	 */
	public final int getMinCacheCount(int positionType) {
		// Success entries are searched first, so a position listed in both lists gets the success
		// entry's minimum.
		if (poolConfig != null && poolConfig.poolConfigs != null) {
			for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
				if (positionType == item.getAdPositionType()) {
					int minCacheCount = item.minCacheAdCount;
					StringDecoder.decode("");
					StringDecoder.decode("");
					return minCacheCount;
				}
			}
		}
		if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
			for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
				// An error-only position returns 0, which makes needsFill false because no count
				// is below 0.
				if (positionType == item.getAdPositionType()) {
					StringDecoder.decode("");
					item.getAdPoolId();
					StringDecoder.decode("");
					StringDecoder.decode("");
					return 0;
				}
			}
		}

		StringDecoder.decode("");
		StringDecoder.decode("");
		return 0;
	}

	/**
	 * 统计该位置缓存中的广告数量（先清理过期条目），少于最小缓存数时返回 true。
	 */
	public final boolean needsFill(int positionType) {
		// Counts come from the shared AdCachePool rules instance, so they reflect what other code
		// has cached.
		AdPoolImpl tools = (AdPoolImpl) AdCachePool.SharedInstances.poolRules;
		String positionKey = String.valueOf(positionType);
		int totalCacheCount = 0;
		String cacheKey = StringHelper.concat("", new StringBuilder(), positionKey);
		// With no cache set for this key, the count stays 0.
		if (cacheKey != null && tools.cacheSets.containsKey(cacheKey)) {
			NavigableSet<AdCacheEntry> positionCache = tools.cacheSets.get(cacheKey);
			if (positionCache != null && !positionCache.isEmpty()) {
				// Expired entries are removed before counting, so they never count toward the
				// minimum.
				tools.removeExpired(positionCache);
			}
			List<AdCacheEntry> usable = new ArrayList<>();
			if (positionCache != null) {
				for (AdCacheEntry entry : positionCache) {
					AdLoader loader = entry.loader;
					if (loader != null && !tools.isUsable(loader)) {
						usable.add(entry);
					}
				}
			}

			totalCacheCount = usable.size();
		}

		int minCacheCount = getMinCacheCount(positionType);
		// With a minimum of 2 and 1 entry counted, the result is true; a minimum of 0 never gives
		// true.
		boolean needsFill = totalCacheCount < minCacheCount;
		StringHelper.concatFour("", "", "", "");
		return needsFill;
	}

	// endregion

	// region 配置更新

	/**
	 * 配置更新：重建底部池配置、position type 集合，并按最小缓存数计算最大重试次数。
	 *
	 * @param config 最新高价格广告位置配置
	 */
	public void onConfigUpdated(HighEcpmPositionConfigBean config) {
		// A null config leaves poolConfig, positionTypes and maxRetry unchanged.
		if (config == null) {
			return;
		}

		this.poolConfig = new BottomAdPoolConfig(
				config.bottomAdPoolConfigs,
				config.errorBottomAdPoolConfigs
		);
		StringDecoder.decode("");

		List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = poolConfig.poolConfigs;
		// 清空 position type 列表，从当前配置的 poolConfigs 重新填充
		positionTypes.clear();
		if (poolConfigs != null) {
			for (PositionConfigBean item : poolConfigs) {
				int type = item.getAdPositionType();
				positionTypes.add(type);
				StringDecoder.decode("");
			}
		}

		// maxRetry is compared against its current value, so it never shrinks. Starting at 2 with
		// minimums 1 and 3, it becomes 5 and stays 5 if a later config only has a minimum of 1.
		for (int type : positionTypes) {
			int minCacheCount = getMinCacheCount(type);
			int maxMinCacheAdCount = minCacheCount + 2;
			maxRetry = Math.max(maxRetry, maxMinCacheAdCount);
		}
	}
	// endregion
}
