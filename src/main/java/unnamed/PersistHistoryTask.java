/*
 * When run with a non-null LayoutConfig, it opens the MMKV store for SettingsCache.mmkvPrefix and
 * drops the entry under cacheKeyPrefix. It then joins the titles of the primary and secondary
 * sections into one index string and stores that string along with the current time. The previous
 * index is read before it is overwritten, so both the old and new strings reach
 * SettingsCache.removeStaleKeys. A null config makes run a no-op.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public final class PersistHistoryTask implements Runnable {
    public final LayoutConfig history;

    @Override
    public final void run() {
        LayoutConfig config = this.history;
        if (config != null) {
            MMKV instance = MmkvStore.getMmkv(SettingsCache.mmkvPrefix);
            instance.remove(SettingsCache.cacheKeyPrefix);
            StringBuilder builder = new StringBuilder();
            // Primary sections come before secondary ones, and a null list is skipped; with both
            // null, the stored index is an empty string.
            ArrayList arrayList = new ArrayList();
            if (config.primarySections != null) {
                arrayList.addAll(config.primarySections);
            }
            if (config.secondarySections != null) {
                arrayList.addAll(config.secondarySections);
            }
            int i = 0;
            try {
                for (; i < arrayList.size(); i++) {
                    // Each item is cast to LayoutConfig.Section; any other type throws
                    // ClassCastException, which the catch below prints.
                    builder.append(((LayoutConfig.Section) arrayList.get(i)).title);
                    // The separator goes only between titles: titles A, B and C give A, separator,
                    // B, separator, C.
                    if (i != arrayList.size() - 1) {
                        builder.append(StringDecoder.decode(""));
                    }
                }
                String newIndex = builder.toString();
                // This must run before the encode below overwrites the key, or removeStaleKeys
                // would receive the new index as the previous one.
                String previousIndex = instance.decodeString(SettingsCache.indexKey);
                instance.encode(SettingsCache.indexKey, newIndex);
                instance.encode(SettingsCache.itemPrefix, System.currentTimeMillis());
                SettingsCache.removeStaleKeys(instance, previousIndex, newIndex);
                StringDecoder.decode("");
                StringDecoder.decode("");
            } catch (Exception e) {
                e.printStackTrace();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + e;
            }
        }
    }

    public PersistHistoryTask(LayoutConfig config) {
        this.history = config;
    }
}
