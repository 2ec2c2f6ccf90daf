/*
 * Holds the progress of one permission-repair item, together with static tables that map repair
 * type codes to a text, an icon, a done icon and a display order. update gathers ChannelConfig
 * items and merges their states: the first call sets the state and later calls can only move it to
 * DENIED. getRepairIcon chooses an icon from whichever table it is given, using the exchanged
 * flag, the special types 43 and 47, or the index of the first stored item.
 */
package unnamed;

import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairState {
    /**
     * All four tables use the same eight keys: 1, 2, 3, 10, 31, 32, 100 and 999.
     */
    public static final Map<Integer, Integer> repairTextMap = new HashMap<>();
    public static final Map<Integer, Integer> repairDoneIconMap = new HashMap<>();
    public static final Map<Integer, Integer> repairIconMap = new HashMap<>();
    public static final Map<Integer, Integer> repairOrderMap = new HashMap<>();
    public boolean exchanged;
    public boolean flag;
    public List<ChannelConfig> items = new ArrayList();
    public int state;
    public int type;

    static {
        repairTextMap.put(1, R.string.repair_call_text);
        repairTextMap.put(3, R.string.repair_keep_text);
        repairTextMap.put(999, R.string.repair_exchange_text);
        repairTextMap.put(31, R.string.repair_ring_text);
        repairTextMap.put(2, R.string.repair_notice_text);
        repairTextMap.put(32, R.string.repair_lock_screen_text);
        repairTextMap.put(100, R.string.repair_start_bg_activity_text);
        repairTextMap.put(10, R.string.repair_allow_notification_text);

        repairDoneIconMap.put(1, R.drawable.repair_call_done);
        repairDoneIconMap.put(3, R.drawable.repair_keep_done);
        repairDoneIconMap.put(999, R.drawable.repair_exchange_done);
        repairDoneIconMap.put(31, R.drawable.repair_ring_done);
        repairDoneIconMap.put(2, R.drawable.repair_notice_done);
        repairDoneIconMap.put(32, R.drawable.repair_locking_done);
        repairDoneIconMap.put(100, R.drawable.repair_keep_done);
        repairDoneIconMap.put(10, R.drawable.repair_notice_done);

        repairIconMap.put(1, R.drawable.repair_call);
        repairIconMap.put(3, R.drawable.repair_keep);
        repairIconMap.put(999, R.drawable.repair_exchange);
        repairIconMap.put(31, R.drawable.repair_ring);
        repairIconMap.put(2, R.drawable.repair_notice);
        repairIconMap.put(32, R.drawable.repair_locking);
        repairIconMap.put(100, R.drawable.repair_keep);
        repairIconMap.put(10, R.drawable.repair_notice);

        // Order values run from 1 to 8, with key 999 placed first.
        repairOrderMap.put(1, 2);
        repairOrderMap.put(3, 5);
        repairOrderMap.put(999, 1);
        repairOrderMap.put(31, 3);
        repairOrderMap.put(2, 4);
        repairOrderMap.put(32, 6);
        repairOrderMap.put(100, 7);
        repairOrderMap.put(10, 8);
    }

    /**
     * The done icon is chosen by comparing map identity with repairDoneIconMap, so for types 43
     * and 47 any other map yields the plain icon. Example: type 5 with a first item whose index is
     * 31 returns repair_ring from repairIconMap, while an index that is not a key returns 0.
     */
    public final int getRepairIcon(Map<Integer, Integer> map) {
        if (exchanged) {
            return map.get(Integer.valueOf(999));
        }
        int currentType = this.type;
        if (currentType == 43) {
            return map == repairDoneIconMap ? R.drawable.repair_notice_done : R.drawable.repair_notice;
        }
        if (currentType == 47) {
            return map == repairDoneIconMap ? R.drawable.repair_locking_done : R.drawable.repair_locking;
        }
        return map.containsKey(Integer.valueOf(getItemType())) ? map.get(Integer.valueOf(getItemType())) : 0;
    }

    public ChannelConfig firstItem() {
        return this.items.size() > 0 ? this.items.get(0) : null;
    }

    /**
     * A state of 0 means nothing has been recorded yet, so the first call takes newState and the
     * item as given. After that, a GRANTED call changes neither state nor items, and any other
     * state forces DENIED and adds the item. Example: a GRANTED call followed by a non-GRANTED
     * call leaves DENIED with two items. The type is overwritten on every call.
     */
    public void update(int type, int newState, ChannelConfig item) {
        this.type = type;
        int current = this.state;
        if (current == 0) {
            this.state = newState;
            this.items.add(item);
        } else if (newState != PermissionStateChecker.GRANTED) {
            this.state = PermissionStateChecker.DENIED;
            this.items.add(item);
        }
    }

    public int getItemType() {
        // Returns 0 when no item has been stored yet.
        return firstItem() != null ? firstItem().index : 0;
    }

    public boolean isCompleted() {
        return this.state == PermissionStateChecker.GRANTED;
    }
}
