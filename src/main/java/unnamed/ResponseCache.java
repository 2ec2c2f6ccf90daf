/*
 * Keeps the latest config response in memory and also writes it to MMKV's default store under
 * ConfigStore.KEY.
 */
package unnamed;

/** Keeps the last config response. */
public final class ResponseCache {
    public static volatile String lastResponse;

    public static void save(String response) {
        lastResponse = response;
        com.tencent.mmkv.MMKV.defaultMMKV().encode(ConfigStore.KEY, response);
    }
}
