package unnamed;

/** A reference to a delegated property. */
public interface PropertyRef<T> {
}
