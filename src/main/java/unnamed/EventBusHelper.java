/*
 * Thin wrappers over LiveEventBus. The string and int helpers delegate straight to its typed
 * methods. The generic post and observe go through the bus holder, using one live data per key.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** Keyed events over the app's LiveEventBus. */
public final class EventBusHelper {

    public static void postString(String key, String value) {
        LiveEventBus.postString(key, value);
    }

    public static void postInt(String key, int value) {
        LiveEventBus.postInt(key, value);
    }

    @SuppressWarnings("unchecked")
    public static void post(String key, Object value) {
        // The value's runtime class picks the channel type; a null value is posted as Object.
        LiveEventBus.BusHolder.INSTANCE.post(key, (Class<Object>) (value == null ? Object.class : value.getClass()), value);
    }

    public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
        LiveEventBus.observeString(key, owner, observer);
    }

    public static void observeInt(String key, LifecycleOwner owner, Observer<Integer> observer) {
        LiveEventBus.observeInt(key, owner, observer);
    }

    @SuppressWarnings("unchecked")
    public static void observe(String key, LifecycleOwner owner, Observer<Object> observer) {
        LiveData<Object> liveData = LiveEventBus.BusHolder.INSTANCE.getLiveData(key);
        // Without an owner, the observer is registered forever and stays until it is removed. With
        // an owner, it follows that owner's lifecycle.
        if (owner != null) liveData.observe(owner, observer);
        else liveData.observeForever(observer);
    }
}
