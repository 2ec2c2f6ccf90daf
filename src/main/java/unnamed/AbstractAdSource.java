/*
 * Holds shared state for an ad source queue: a request counter, a set of loaders with a read-write
 * lock, and the first error message recorded for the source.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractAdSource implements AdSourceQueue {
    public int requestCount;
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public String errorMessage;

    /**
     * Keeps only the first error: once errorMessage is non-empty, later calls leave it unchanged;
     * the stored text is decoded text followed by the loader's unitId, so oldLoader must be
     * non-null.
     */
    public void recordError(AdLoader oldLoader, String errorMessage) {
        if (TextUtils.isEmpty(this.errorMessage)) {
            this.errorMessage = StringDecoder.decode("") + oldLoader.unitId;
        }
    }
}
