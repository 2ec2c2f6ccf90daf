package unnamed;

/** Marks the objects that collect the values of a flow. */
public interface ValueCollector {
}
