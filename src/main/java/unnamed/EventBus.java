package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's event bus: event objects go through the default EventBus, keyed events through LiveEventBus. */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    /** Events put here before they are posted stay for subscribers that register later. */
    public final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (event != null && stickyEvents.get(event.getClass()) == event) bus.postSticky(event);
        else bus.post(event);
    }

    public static void post(String key, Object value) {
        EventBusHelper.post(key, value);
    }
}
