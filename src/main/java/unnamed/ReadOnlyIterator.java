package unnamed;

/** An iterator that does not support remove(). */
public abstract class ReadOnlyIterator<E> implements java.util.Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
