package unnamed;

/** A transition from the current resource to a new one. */
public interface ResourceTransition<R> {
}
