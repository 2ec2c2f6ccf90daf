package unnamed;

/** Fetches a value in the background. */
public interface ValueFetcher {
    interface Callback {
        void onValue(String value);
    }
}
