package unnamed;

/** State of the permission fix shared between its pages. */
public final class ServiceRegistry2 {
    public static final ServiceRegistry2 instance = new ServiceRegistry2();
    /** Set when the permission list page has been closed. */
    public volatile boolean listFinished;
    /** What was registered to hear of the running fix; dropped when the fix tool is back from it. */
    public volatile Object register;
    /** Set when the fix tool is back from the permission pages. */
    public volatile boolean boot;

    private ServiceRegistry2() {
    }

    /** Starts a new round of the fix. */
    public void reset() {
        listFinished = false;
        boot = false;
    }
}
