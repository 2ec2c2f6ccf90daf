/*
 * Matches layer and content names in an animation against a list of keys, one key per depth.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A path of layer/content names into an animation; "*" matches one level, "**" any number of levels. */
public class KeyPath {
    public final List<String> keys;
    public Object resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    public KeyPath addKey(String key) {
        // addKey and resolve copy the keys first, so the original path never changes and each call
        // returns a new path.
        KeyPath copy = new KeyPath(keys.toArray(new String[0]));
        copy.keys.add(key);
        return copy;
    }

    public KeyPath resolve(Object element) {
        KeyPath copy = new KeyPath(keys.toArray(new String[0]));
        copy.resolvedElement = element;
        return copy;
    }

    public boolean matches(String key, int depth) {
        // A "__container" key matches at every depth, even beyond the path's length.
        if ("__container".equals(key)) return true;
        if (depth >= keys.size()) return false;
        String own = keys.get(depth);
        // Only the key at this depth is compared, and "*" and "**" both accept any name here. With
        // keys ["a", "*"], matches("b", 1) is true and matches("b", 2) is false.
        return own.equals(key) || own.equals("**") || own.equals("*");
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + keys + ", resolved=" + (resolvedElement != null) + '}';
    }
}
