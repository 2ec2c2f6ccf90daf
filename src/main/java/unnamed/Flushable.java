package unnamed;

/** Sends what has been gathered now. */
public interface Flushable {
    void flush();
}
