package unnamed;

import com.alibaba.fastjson.JSON;

/** Stores an auto strategy item of the ad config, under its title, in the layout config's MMKV. */
public final class ConfigItemSaveTask implements Runnable {
    public final AdConfig2.AdConfigItem item;

    public ConfigItemSaveTask(AdConfig2.AdConfigItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        MmkvStore.getMmkv(SettingsCache.mmkvPrefix).encode(item.title, JSON.toJSONString(item));
    }
}
