package unnamed;

/** Times (milliseconds) kept under a key in the app's MMKV store; 0 when none was kept. */
public final class TimestampStore {
    public static long getTime(String key) {
        return MmkvStore.mmkv.decodeLong(key, 0L);
    }
}
