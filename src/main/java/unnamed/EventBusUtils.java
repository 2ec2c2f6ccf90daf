/*
 * Forwards keyed posts through EventBusHelper.post, which picks the channel type from the value's
 * class. String observers go straight to LiveEventBus.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** Keyed events over the app's LiveEventBus. */
public final class EventBusUtils {

    public static void post(String key, Object value) {
        EventBusHelper.post(key, value);
    }

    public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
        LiveEventBus.observeString(key, owner, observer);
    }
}
