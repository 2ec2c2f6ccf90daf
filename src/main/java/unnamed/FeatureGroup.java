package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The conditions a ROM rule puts on the device: each a key, a value and how to compare them. */
public class FeatureGroup {
    public final List<ConditionItem> items = new ArrayList<>();
    /** The same list, as the rule checker reads it. */
    public final List<ConditionItem> conditions = items;

    public static class ConditionItem {
        public String key;
        public String value;
        public String operator;
    }
}
