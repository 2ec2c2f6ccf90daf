package unnamed;

/** Where the log facade records its keys. */
public interface LogDelegate {
}
