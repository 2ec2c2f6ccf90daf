/*
 * Holds one process-wide login state code; volatile makes each write visible to other threads.
 */
package unnamed;

/** The current login state code. */
public final class LoginStateManager {
    private static final LoginStateManager INSTANCE = new LoginStateManager();
    public volatile int state;

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }
}
