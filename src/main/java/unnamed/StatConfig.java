package unnamed;

/** Where and how a statistics reporter uploads its events. */
public interface StatConfig {
}
