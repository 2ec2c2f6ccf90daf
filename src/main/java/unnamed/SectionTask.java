package unnamed;

/** Stores one section of the auto strategy in the layout config's MMKV. */
public final class SectionTask implements Runnable {
    public final LayoutConfig.Section section;

    public SectionTask(LayoutConfig.Section section) {
        this.section = section;
    }

    @Override
    public void run() {
        SettingsCache.saveItem(MmkvStore.getMmkv(SettingsCache.mmkvPrefix), section);
    }
}
