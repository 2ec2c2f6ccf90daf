/*
 * Holds a list of ChannelConfig and makes a copy of it with every element cloned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CloneableItemList {
    public List<ChannelConfig> items;

    /**
     * A null list gives null. Null elements are dropped, so the copy can be shorter than the
     * original.
     */
    public List<ChannelConfig> cloneItems() {
        if (items == null) {
            return null;
        }
        List<ChannelConfig> clone = new ArrayList<>();
        for (ChannelConfig item : items) {
            if (item == null) {
                continue;
            }
            clone.add((ChannelConfig) item.clone());
        }
        return clone;
    }
}
