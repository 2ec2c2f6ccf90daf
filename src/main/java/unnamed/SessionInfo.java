package unnamed;

/** The current stats session. */
public final class SessionInfo {
}
