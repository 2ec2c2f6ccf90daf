package unnamed;

/** An open connection to a url. */
public interface ConnectionHandle {
}
