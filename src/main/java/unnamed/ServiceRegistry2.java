package unnamed;

/** State of the permission fix shared between its pages. */
public final class ServiceRegistry2 {
    public static final ServiceRegistry2 instance = new ServiceRegistry2();
    /** Set when the permission list page has been closed. */
    public volatile boolean listFinished;

    private ServiceRegistry2() {
    }
}
