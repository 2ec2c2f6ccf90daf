package unnamed;

/** Boolean flags kept under a key in the app's MMKV store. */
public final class FlagStore {
    public static void setFlag(String key, boolean value) {
        MmkvStore.mmkv.encode(key, value);
    }
}
