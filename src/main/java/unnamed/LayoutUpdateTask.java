package unnamed;

import com.tencent.mmkv.MMKV;

/** Stores the sections of a new auto strategy in the layout config's MMKV. */
public final class LayoutUpdateTask implements Runnable {
    public final LayoutConfig config;

    public LayoutUpdateTask(LayoutConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        if (config.secondarySections == null) return;
        MMKV mmkv = MmkvStore.getMmkv(SettingsCache.mmkvPrefix);
        for (LayoutConfig.Section section : config.secondarySections) {
            SettingsCache.saveItem(mmkv, section);
        }
    }
}
