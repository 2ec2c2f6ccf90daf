/*
 * Counts ad events of two loader types, keeps the running total in an MMKV store and hands each
 * new total to a callback as a string. The constructor loads the starting count from the store;
 * onAdEvent then increments it, reports it and writes it back. It reports priority 5, and
 * clearCallback does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter implements CounterInterface {
    public static final String placeholderText = StringDecoder.decode("");
    public static final String counterKey;
    /**
     * The write lock covers the increment, the callback and the store write together, so two
     * events at once cannot both read the same old count.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public int count;
    public final MMKV store = MmkvStore.getMmkv(StringDecoder.decode(""));

    static {
        StringDecoder.decode("");
        counterKey = StringDecoder.decode("");
    }

    public AdShowCounter() {
        // Starts at 0 when the store has no entry for the key.
        count = store.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void onAdEvent(AdLoader adLoader, Callback callback) {
        if (adLoader == null) return;
        // Only adType 6 or 4 is counted; any other type returns without taking the lock.
        boolean isShown = adLoader.adType == 6 || adLoader.adType == 4;

        if (isShown) {
            lock.writeLock().lock();
            try {
                count += 1;
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The callback must be a CounterCallback; if the cast fails, count is already
                // raised but not encoded, and finally still releases the lock.
                String result = String.valueOf(count);
                ((CounterCallback) callback).onValue(result);
                // Writing after the callback means the stored total matches the one reported:
                // stored 3 gives callback "4" and stores 4.
                store.encode(counterKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public void clearCallback(Callback callback) {

    }


}
