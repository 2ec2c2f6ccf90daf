/*
 * Counts down a shared latch on both failure and success, so a thread waiting on it is released
 * either way. On success it also passes the key and value captured at construction to the strategy
 * cache.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class LatchCallback implements StringResultCallback {

    public final AdStrategyCache target;
    public final CountDownLatch latch;
    public final String key;
    public final String value;

    public LatchCallback(AdStrategyCache adStrategyCache, CountDownLatch countDownLatch, String key, String value) {
        this.target = adStrategyCache;
        this.latch = countDownLatch;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onError(String message) {
        this.latch.countDown();
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String) data;
        // The latch is counted down before handleStrategy runs, so a waiting thread may resume
        // while the cache is still being updated.
        this.latch.countDown();
        this.target.handleStrategy(this.key, this.value);
    }
}
