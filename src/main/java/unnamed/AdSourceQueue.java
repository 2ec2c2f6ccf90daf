package unnamed;

/** A queue of ad loaders for one source strategy (see AbstractAdSource). */
public interface AdSourceQueue {
}
