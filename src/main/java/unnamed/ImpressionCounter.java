/*
 * Counts impressions in memory, reads the starting total from MMKV at construction and saves each
 * new total. increment counts only when no user service is registered or the user's attribution
 * time falls on today. Each counted call bumps the total under a write lock, reports it to the
 * listener and stores it under resetKey. getPositionId picks one of two fixed ids from the
 * configured ad type.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ImpressionCounter implements CounterInterface
{
    public static final String counterKey;
    public static final String resetKey;
    public final ReadWriteLock lock;
    public final MMKV store;
    public int counter;
    
    public ImpressionCounter() {
        this.lock = new ReentrantReadWriteLock();
        this.store = MmkvStore.getMmkv(StringDecoder.decode(""));
        // The counter starts from 0 when nothing is stored.
        this.counter = this.store.getInt(StringDecoder.decode(""), 0);
    }
    
    @Override
    public int getPositionId() {
        final AdConfig appConfig = AppBootstrap2.appConfig;
        // A missing config counts as ad type 1; type 1 returns 11614 and any other type returns
        // 78008.
        final int n2 = (appConfig == null) ? 1 : appConfig.adType;
        int n;
        if (n2 == 1) {
            n = 0;
        }
        else {
            n = 1;
        }
        if (n != 0) {
            return 78008;
        }
        return 11614;
    }
    
    @Override
    public void increment(final CounterInterface.Listener listener) {
        final IUserService userService = (IUserService)ServiceRegistry.services.get(IUserService.class.getCanonicalName());
        // A registered user service whose attribution time is not today makes the call return
        // without counting.
        if (userService != null && !Clock.isSameDay(userService.getUserAttributionTime(), System.currentTimeMillis())) {
            StringDecoder.decode("");
            return;
        }
        this.lock.writeLock().lock();
        try {
            // Increment, callback and save share one write-lock section, so concurrent calls get
            // consecutive values and save them in that order.
            ++this.counter;
            StringDecoder.decode("");
            ((CountListener)listener).onCount(String.valueOf(this.counter));
            this.store.encode(ImpressionCounter.resetKey, this.counter);
        }
        finally {
            this.lock.writeLock().unlock();
        }
    }
    
    @Override
    public void attachLoader(final AdLoader adLoader, final CounterInterface.Listener listener) {
    }
    
    static {
        counterKey = StringDecoder.decode("");
        StringDecoder.decode("");
        resetKey = StringDecoder.decode("");
    }
}
