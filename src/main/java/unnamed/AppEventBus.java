package unnamed;

/** Posts keyed events on the app's LiveEventBus, and event objects on the default EventBus. */
public final class AppEventBus {

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static void postString(String key, String value) {
        LiveEventBus.postString(key, value);
    }

    public static void post(String key, Object value) {
        EventBusHelper.post(key, value);
    }
}
