/*
 * Stores a layout configuration in MMKV, fronted by a soft-reference memory cache. saveItem writes
 * each section as JSON under its title; loadConfig reads a key list stored under indexKey,
 * rebuilds the sections into secondarySections and caches the result under cacheKey.
 * removeStaleKeys removes keys found in one list but not another, with their cached files.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SettingsCache {

    public static final String mmkvPrefix;
    public static final String cacheKeyPrefix;
    public static final String cacheKey;

    public static final String itemPrefix;
    public static final String indexKey;
    public static final String key = "ad_strategy";
    public static final String tag = "AdStrategy";

    static {
        mmkvPrefix = StringDecoder.decode("");
        cacheKeyPrefix = StringDecoder.decode("");
        cacheKey = StringDecoder.decode("");
        itemPrefix = StringDecoder.decode("");
        indexKey = StringDecoder.decode("");
    }

    /**
     * Soft references let the cached config be reclaimed under memory pressure; a cleared
     * reference counts as a miss and reloads from MMKV.
     */
    public static final Map<String, SoftReference<Object>> softCache = new ConcurrentHashMap<>();

    //将集合删除差集
    public static void removeStaleKeys(MMKV mmkv, String string, String string2) throws Exception{
        // A null or empty first list means nothing to remove; string2 is split without a check, so
        // it must be non-null.
        if (TextUtils.isEmpty(string)) {
            return;
        }

        String[] arr = string.split(StringDecoder.decode(""));
        String[] arr2 = string2.split(StringDecoder.decode(""));

        // Exact, case-sensitive nested search: keys a, b, c checked against b removes a and c from
        // MMKV and deletes their existing files.
        for (String key: arr) {
            boolean cached = false;
            for (String key2 :
                    arr2) {
                if (key.equals(key2)) {
                    cached = true;
                    break;
                }
            }

            if (!cached) {
                //有差集，删除
                mmkv.remove(key);
                // Creates the shared AdStrategyCache on first use.
                if (AdStrategyCache.instance == null) {
                    AdStrategyCache.instance = new AdStrategyCache(AppBootstrap2.getApp());
                }
                AdStrategyCache adStrategyCache = AdStrategyCache.instance;
                boolean delOk = adStrategyCache.deleteFile(adStrategyCache.getExistingFile(key));

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode(delOk ? "" : "");

            }
        }
    }

    public static LayoutConfig loadConfig() {
        LayoutConfig config = null;
        //判断内存缓存
        SoftReference<Object> reference = softCache.get(cacheKey);
        // Only a live LayoutConfig under cacheKey avoids the MMKV read.
        Object cache = reference != null ? reference.get() : null;

        if (cache instanceof LayoutConfig) {
            config = (LayoutConfig) cache;
        } else {
            MMKV mmkv = MmkvStore.getMmkv(mmkvPrefix);
            System.currentTimeMillis();
            try {
                String index = mmkv.decodeString(indexKey);

                // A missing or empty index leaves config null.
                String[] arr = !TextUtils.isEmpty(index) ? index.split(StringDecoder.decode("")) : null;
                if (arr != null && arr.length != 0) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    config = new LayoutConfig();
                    ArrayList<LayoutConfig.Section> secondarySections = new ArrayList<>();
                    config.secondarySections = secondarySections;
                    for (String key : arr) {
                        String json = mmkv.decodeString(key);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Keys with empty stored JSON are skipped; parsed sections keep index
                        // order.
                        if (!TextUtils.isEmpty(json)) {
                            LayoutConfig.Section section = JSON.parseObject(json, LayoutConfig.Section.class);
                            secondarySections.add(section);

                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            if (section != null && section.groups != null) {
                                section.groups.size();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is reported as an AdPosResult with its message; sections parsed
                // before the failure remain in config and are still returned and cached.
                AdPosResult adPosResult = new AdPosResult();
                adPosResult.resultInfo = e.getMessage();
                adPosResult.errorType = StringDecoder.decode("");
                ReportHelper.reportEntity(adPosResult);
            } finally {
                StringDecoder.decode("");
                StringDecoder.decode("");
                System.currentTimeMillis();
            }

            // A null config is not cached, so each call retries MMKV until an index exists.
            if (config != null) {
                softCache.put(cacheKey, new SoftReference<>(config));
            }
        }

        return config;
    }

    /**
     * Sections sharing a title overwrite each other, and the index entry is not updated here.
     */
    @WorkerThread
    public static void saveItem(MMKV mmkv, LayoutConfig.Section section) {
        String jsonString = JSON.toJSONString(section);
        mmkv.encode(section.title, jsonString);

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (section.groups != null) {
            section.groups.size();
        }
    }
}
