package unnamed;

/** The default EventBus that event objects go through. */
public final class EventDispatcher {

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return getDefault();
    }
}
