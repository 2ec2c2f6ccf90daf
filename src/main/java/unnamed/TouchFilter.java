package unnamed;

/** Decides, for a pull gesture, whether the touched content can still scroll itself. */
public interface TouchFilter {
}
