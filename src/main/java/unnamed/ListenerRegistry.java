/*
 * Holds an enabled flag, a set of progress listeners and string-keyed scale values. Nothing shown
 * here reads or changes them.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ListenerRegistry {
    public boolean enabled = false;
    public final Set<ListenerRegistry.OnProgressListener> progressListeners = (new ArraySet());
    public final Map<String, ScaleValues> entries = new HashMap();

    public interface OnProgressListener {
        void onProgress(float progress);
    }
}
