/*
 * Process-wide singleton holding a counter and an enabled flag, read once from an MMKV store when
 * the instance is built; the atomics let threads read and update them without locking.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class CounterStore {
    public static final String storeName;
    static {
        StringDecoder.decode("");
        storeName = StringDecoder.decode("");
    }
    public final AtomicLong counter = new AtomicLong(0);
    public final AtomicBoolean enabled = new AtomicBoolean(false);

    private CounterStore() {
        MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(""));
        // Missing keys fall back to 0 and false.
        counter.set(mmkv.decodeLong(StringDecoder.decode(""), 0));
        enabled.set(mmkv.decodeBool(StringDecoder.decode(""), false));
    }


    public long getCounter() {
        StringUtils2.newDecodedBuilder("").append(StringDecoder.decode("")).append(counter).toString();
        return counter.get();
    }


    /**
     * The instance is built on first access to Holder.INSTANCE, and JVM class initialization runs
     * that only once.
     */
    public static class Holder {
        public static final CounterStore INSTANCE = new CounterStore();
    }
}
