package unnamed;

/** A source whose counts an observer subscribes to. */
public class ObservableSource {
}
