package unnamed;

/** Told when the SDK layer finished its start-up. */
public interface CompletionListener {
    void onComplete();

    /** Told when the user withdrew consent and was logged out: the listener's completion step runs (it clears the login). */
    default void onLogout() {
        onComplete();
    }
}
