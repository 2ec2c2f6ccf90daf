package unnamed;

/** Base of the HTTP stacks that requests go through. */
public abstract class AbstractHttpStack {
}
