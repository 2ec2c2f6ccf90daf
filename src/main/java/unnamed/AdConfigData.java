/*
 * Holds an ad configuration as plain mutable fields: three lists of sized items, enabled flags and
 * key-value pairs, plus an optional default count holder, a name and a show flag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AdConfigData {
    @NonNull
    public final List<SizedItem> items = new ArrayList<>();
    @NonNull
    public final List<EnabledFlag> flags = new ArrayList<>();
    @NonNull
    public final List<NamedPair> pairs = new ArrayList<>();
    /**
     * May be null, so callers must check it before reading count.
     */
    @Nullable
    public CountHolder defaultItem;
    public String name;
    public ShowFlag flag;

    public static final class NamedPair {
        public String key;
        public String value;
    }

    public static final class EnabledFlag {
        public boolean enabled;
    }

    public static final class ShowFlag {
        public boolean shown;
    }

    public static final class SizedItem {
        public String label;
        public int width;
        public int height;
    }

    public static final class CountHolder {
        public int count;
    }
}
