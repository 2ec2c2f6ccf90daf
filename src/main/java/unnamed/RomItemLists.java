package unnamed;

import java.util.List;

public final class RomItemLists {
    /** Adds the item to the list and hands back a new item to fill. */
    public static RomInfo.RomItem addAndCreateNext(List<RomInfo.RomItem> list, RomInfo.RomItem item, Object unused) {
        list.add(item);
        return new RomInfo.RomItem();
    }
}
