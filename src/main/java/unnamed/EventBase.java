package unnamed;

/** An analytics event waiting to be sent: its name and the kind of event it is. */
public abstract class EventBase {
    public abstract String getEventType();

    public abstract String getEventName();
}
