package unnamed;

/** Posted on the event bus to start (true) or stop the ad monitor's polling. */
public class MonitorStartEvent {
    public final boolean start;

    public MonitorStartEvent(boolean start) {
        this.start = start;
    }
}
