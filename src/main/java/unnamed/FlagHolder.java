package unnamed;

/** App-wide launch state: a counter that init resets, and flags whose bit 1 says the logged-in launch was enabled. */
public class FlagHolder {
    public static final class InstanceHolder {
        public static final FlagHolder INSTANCE = new FlagHolder();
    }

    public int count;
    public int flags;

    public void setEnabled(boolean enabled) {
        flags = enabled ? flags | 1 : flags & ~1;
    }
}
