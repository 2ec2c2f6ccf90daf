package unnamed;

/** A value computed when it is read. */
public interface ValueGetter {
    Object get();
}
