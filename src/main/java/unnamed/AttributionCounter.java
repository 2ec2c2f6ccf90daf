/*
 * Counts ad requests made within one day of the user's attribution time and persists the count in
 * MMKV. The count is read from the store when the object is built. Each reportCount then
 * increments it under a write lock, passes it as text to the callback and encodes it back to the
 * store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 归因时间内的广告请求次数
 */
public class AttributionCounter implements CounterInterface {

	public final ReadWriteLock lock;
	public final MMKV store;
	public static final String tagKey;
	public int count;
	public static final String countKey;

	static {
		tagKey = StringDecoder.decode("");
		StringDecoder.decode("");
		countKey = StringDecoder.decode("");
	}

	public AttributionCounter() {
		store = MmkvStore.getMmkv(StringDecoder.decode(""));
		count = store.getInt(StringDecoder.decode(""), 0);
		lock = new ReentrantReadWriteLock();
	}

	@Override
	public void reportCount(ReportCallback callback) {
		// 归因超过一天后不再计数
		IUserService service = (IUserService) ServiceRegistry.serviceHandlers.get(IUserService.class.getCanonicalName());
		// Without a registered IUserService the one-day check is skipped, and counting goes ahead.
		if (service != null) {
			long time = service.getUserAttributionTime();
			// 24 * 3600 * 1000 is 86,400,000 ms (one day). The int product fits without overflow
			// and is widened for the long comparison.
			if (System.currentTimeMillis() - time > 24 * 3600 * 1000) {
				StringDecoder.decode("");
				return;
			}
		}
		// The write lock turns increment, callback and store write into one step, so two
		// concurrent reports produce consecutive values.
		lock.writeLock().lock();
		try {
			count = count + 1;
			StringDecoder.decode("");
			// The callback must be a CountCallback. Any other ReportCallback fails the cast with
			// ClassCastException before the count is stored, though the lock is still released.
			String countStr = String.valueOf(count);
			((CountCallback) callback).onCountUpdated(countStr);
			store.encode(countKey, count);
		} finally {
			lock.writeLock().unlock();
		}
		
	}
	
	@Override
	public void onLoadSkipped(AdLoader adLoader, ReportCallback callback) {
		
	}
	
	@Override
	public int getSourceId() {
		return 10030;
	}
}
