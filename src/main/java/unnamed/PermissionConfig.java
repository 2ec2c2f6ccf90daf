package unnamed;

import java.util.List;

/** The fix steps (channels) of one permission type, taken from the rules loaded for this device. */
public class PermissionConfig {
    public int type;
    public String name;
    public List<ChannelConfig> channels;
    public com.imusic.ringshow.accessibilitysuper.model.AccessibilityInternalSetting internalSetting;

    public void init(int type) throws Exception {
        load(type);
    }

    public void load(int type) throws Exception {
        this.type = type;
        this.name = String.valueOf(type);
        CloneableItemList rules = RomPermissionManager.getInstance().permissionCollection;
        if (rules == null || rules.cloneItems() == null) {
            throw new IllegalStateException("no permission rules loaded for this device");
        }
        this.channels = rules.cloneItems();
    }
}
