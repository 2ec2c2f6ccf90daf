package unnamed;

/** Receives the show count an ad counter reached. */
public interface CounterCallback extends CounterInterface.Callback {
    void onValue(String value);
}
