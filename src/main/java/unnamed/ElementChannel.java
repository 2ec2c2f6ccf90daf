package unnamed;

/** A channel that elements are sent into. */
public interface ElementChannel<E> extends kotlinx.coroutines.channels.SendChannel<E> {
}
