package unnamed;

/** The loader queue of a strategy, named after the strategy that made it. */
public class NamedSourceQueue extends AbstractAdSource {
    public final String sourceName;

    public NamedSourceQueue(String sourceName) {
        this.sourceName = sourceName;
    }
}
