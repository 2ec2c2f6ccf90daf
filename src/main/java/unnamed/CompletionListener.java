package unnamed;

/** Told when the SDK layer finished its start-up. */
public interface CompletionListener {
    void onComplete();
}
