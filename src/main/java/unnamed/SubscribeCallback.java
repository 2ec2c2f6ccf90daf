package unnamed;

/** The subscription of a counter to a source. */
public class SubscribeCallback {
    public final ObservableSource source;
    public final CounterInterface observer;

    public SubscribeCallback(ObservableSource source, CounterInterface observer) {
        this.source = source;
        this.observer = observer;
    }
}
